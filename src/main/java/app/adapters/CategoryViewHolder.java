/*
 * Holds the image, title and progress bar views of one category row, looked up once when
 * MultiTypeAdapter creates a holder for its category list.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;


public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final ProgressBar progressBar;
    public static final int TYPE = 0;

    public CategoryViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.categoryImage);
        this.title = view.findViewById(R.id.categoryTitle);
        // ProgressHideTarget kind 2 hides this bar once the category image request ends, whether
        // it loads or fails.
        this.progressBar = view.findViewById(R.id.progressBar);
    }
}
