/*
 * Glide request listener that hides a row's loading spinner once its image request ends, whether
 * it succeeded or failed. kind picks the holder class to cast to: 0 PhotoViewHolder, 1
 * PexelsViewHolder, 2 CategoryViewHolder, 3 FavoriteListViewHolder, and any other value
 * HomePhotoViewHolder. A mismatched pair therefore throws ClassCastException on the first
 * callback. Both callbacks return false, so Glide still sets the loaded drawable or the error
 * drawable on the target itself.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressHideTarget implements RequestListener<Drawable> {
    /**
     * Stored as the base type and cast again inside every callback according to kind.
     */
    public final RecyclerView.ViewHolder holder;
    // Selects the view holder type whose progress bar is hidden
    public final int kind;
    public ProgressHideTarget(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The branches differ only in the holder cast; each one null-checks target and then the
        // bar before hiding it.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                View progressBar = ((PhotoViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "access$getProgressBar$p(...)");
                // The bar takes up no space after loading.
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to notify the target, which shows any error
                // drawable set on the request.
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                View progressBar2 = ((PexelsViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "access$getProgressBar$p(...)");
                progressBar2.setVisibility(View.GONE);
                return false;
            // Category rows from MultiTypeAdapter land here.
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                View progressBar3 = ((CategoryViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "access$getProgressBar$p(...)");
                progressBar3.setVisibility(View.GONE);
                return false;
            case 3:
                Intrinsics.checkNotNullParameter(target, "target");
                View progressBar4 = ((FavoriteListViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar4, "access$getProgressBar$p(...)");
                progressBar4.setVisibility(View.GONE);
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                // Reached for every kind above 3 and for any negative kind.
                View progressBar5 = ((HomePhotoViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar5, "access$getProgressBar$p(...)");
                progressBar5.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * Shared success path called only from onResourceReady; it is not part of RequestListener. It
     * throws if model or dataSource is null, so the bar stays visible in that case.
     */
    public final void onResourceLoaded(Drawable drawable, Object model, DataSource dataSource) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                View progressBar = ((PhotoViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "access$getProgressBar$p(...)");
                progressBar.setVisibility(View.GONE);
                return;

            // Pexels rows from MultiTypeAdapter land here.
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                View progressBar2 = ((PexelsViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "access$getProgressBar$p(...)");
                progressBar2.setVisibility(View.GONE);
                return;

            case 2:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                View progressBar3 = ((CategoryViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "access$getProgressBar$p(...)");
                progressBar3.setVisibility(View.GONE);
                return;

            case 3:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                View progressBar4 = ((FavoriteListViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar4, "access$getProgressBar$p(...)");
                progressBar4.setVisibility(View.GONE);
                return;

            // Like onLoadFailed, every kind outside 0 to 3 is treated as a HomePhotoViewHolder.
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                View progressBar5 = ((HomePhotoViewHolder) holder).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar5, "access$getProgressBar$p(...)");
                progressBar5.setVisibility(View.GONE);
                return;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // Every kind takes the same route, because onResourceLoaded does its own switch on kind.
        switch (kind) {
            case 0:
                onResourceLoaded(resource, model, dataSource);
                // Returning false lets Glide put the drawable into the target as usual; true would
                // leave the ImageView empty.
                return false;
            case 1:
                onResourceLoaded(resource, model, dataSource);
                return false;
            case 2:
                onResourceLoaded(resource, model, dataSource);
                return false;
            case 3:
                onResourceLoaded(resource, model, dataSource);
                return false;
            default:
                onResourceLoaded(resource, model, dataSource);
                return false;
        }
    }
}
