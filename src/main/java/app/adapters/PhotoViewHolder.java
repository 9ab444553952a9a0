/*
 * Caches the four views of one PhotoAdapter row and keeps a reference to that adapter.
 * onBindViewHolder passes that adapter on to the row's click listeners.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;


public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public PhotoViewHolder(PhotoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.image);
        this.favButton = view.findViewById(R.id.fav_btn);
        this.title = view.findViewById(R.id.title);
        // The fields assume item_row holds these ids with these widget types; a wrong type throws on
        // creation.
        this.progressBar = view.findViewById(R.id.progressBar);
    }

    public final ImageView image;
    public final ImageView favButton;
    public final TextView title;
    /**
     * ProgressHideTarget kind 0 hides this bar when the photo request finishes.
     */
    public final ProgressBar progressBar;
}
