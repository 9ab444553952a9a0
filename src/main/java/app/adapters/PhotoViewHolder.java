package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;


/**
 * Holder for an item_row layout used by PhotoAdapter; it keeps the adapter so click listeners can
 * reach its favorites and view model.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public PhotoViewHolder(PhotoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View imageView = view.findViewById(R.id.image);
        this.image = (ImageView) imageView;
        View favView = view.findViewById(R.id.fav_btn);
        this.favButton = (ImageView) favView;
        View titleView = view.findViewById(R.id.title);
        this.title = (TextView) titleView;
        // Casts assume item_row holds these ids with these widget types; a wrong type throws on
        // creation.
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    public final ImageView image;
    public final ImageView favButton;
    public final TextView title;
    public final ProgressBar progressBar;
}
