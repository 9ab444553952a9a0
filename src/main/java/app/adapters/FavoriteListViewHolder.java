/*
 * Looks up the image, favorite button, progress bar and title views of one row. It keeps the
 * adapter, so click listeners built at bind time can reach its image list.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;


/**
 * Holder for FavoriteListAdapter rows; ProgressHideTarget kind 3 hides its progress bar.
 */
public final class FavoriteListViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final FavoriteListAdapter adapter;
    public final ImageView image;
    public final ImageView favButton;
    public final ProgressBar progressBar;
    public final TextView title;
    public FavoriteListViewHolder(FavoriteListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.image);
        this.favButton = view.findViewById(R.id.fav_btn);
        // This id must exist in the row layout, because ProgressHideTarget null-checks the bar
        // before hiding it.
        this.progressBar = view.findViewById(R.id.progressBar);
        this.title = view.findViewById(R.id.title);
    }
}
