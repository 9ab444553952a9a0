package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallpa.surface.R;


/**
 * Holder for collection_single_row; it keeps the adapter so its listeners can read the full item
 * list.
 */
public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final MultiTypeAdapter adapter;
    public final ImageView image;
    public final ImageView deleteButton;
    public final TextView title;
    public CollectionViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.image);
        this.deleteButton = view.findViewById(R.id.delete);
        // The fields assume the layout types; this row has no progress bar, so ProgressHideTarget
        // must not be used with it.
        this.title = view.findViewById(R.id.title);
    }


}
