/*
 * Holds the image, favorite button, title and progress bar views of one Pexels photo row in
 * item_row. It also keeps the owning MultiTypeAdapter, from which the row's click listener is
 * built.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;

import kotlin.jvm.internal.Intrinsics;

public final class PexelsViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public PexelsViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View imageView = view.findViewById(R.id.image);
        // Each check throws at creation, naming findViewById, if the id is missing from the
        // inflated layout.
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;
        View favView = view.findViewById(R.id.fav_btn);
        Intrinsics.checkNotNullExpressionValue(favView, "findViewById(...)");
        this.favButton = (ImageView) favView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        // Unlike the three views above, the progress bar is not checked here; ProgressHideTarget
        // kind 1 checks it when hiding.
        this.progressBar = view.findViewById(R.id.progressBar);
    }

    public final ImageView image;
    public final ImageView favButton;
    public final TextView title;
    public final ProgressBar progressBar;
}
