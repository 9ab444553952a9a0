package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.checks.Checks;
import app.imageload.ImageDataSource;
import app.request.ImageLoadListener;
import app.scroll.BaseViewHolder;
import app.target.ImageTarget;

/**
 * Image load listener that hides a row's progress bar once the load ends, whether it succeeded or
 * failed.
 */
public final class ProgressHideTarget implements ImageLoadListener {
    public final BaseViewHolder holder;
    // Selects the view holder type whose progress bar is hidden
    public final int kind;
    public ProgressHideTarget(BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * On failure the bar is hidden too, so a row never keeps spinning after an error.
     */
    public final void onLoadFailed(ImageTarget target) {
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(target, "target");
                View progressBar = ((PhotoViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar, "access$getProgressBar$p(...)");
                // 8 is View.GONE, so the bar takes up no space after loading.
                progressBar.setVisibility(8);
                return;
            case 1:
                Checks.checkNotNullParameter(target, "target");
                View progressBar2 = ((PexelsViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar2, "access$getProgressBar$p(...)");
                progressBar2.setVisibility(8);
                return;
            case 2:
                Checks.checkNotNullParameter(target, "target");
                View progressBar3 = ((CategoryViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar3, "access$getProgressBar$p(...)");
                progressBar3.setVisibility(8);
                return;
            case 3:
                Checks.checkNotNullParameter(target, "target");
                View progressBar4 = ((SwiperViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar4, "access$getProgressBar$p(...)");
                progressBar4.setVisibility(8);
                return;
            default:
                Checks.checkNotNullParameter(target, "target");
                View progressBar5 = ((PhotoViewHolder2) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar5, "access$getProgressBar$p(...)");
                progressBar5.setVisibility(8);
                return;
        }
    }

    /**
     * Called only from onResourceReady, with the resource cast to Drawable; the drawable itself is
     * not used, only the holder's bar changes.
     */
    public final void onResourceLoaded(Drawable drawable, Object model, ImageDataSource dataSource) {
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");
                View progressBar = ((PhotoViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar, "access$getProgressBar$p(...)");
                progressBar.setVisibility(8);
                return;

            case 1:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");
                View progressBar2 = ((PexelsViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar2, "access$getProgressBar$p(...)");
                progressBar2.setVisibility(8);
                return;

            case 2:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");
                View progressBar3 = ((CategoryViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar3, "access$getProgressBar$p(...)");
                progressBar3.setVisibility(8);
                return;

            case 3:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");
                View progressBar4 = ((SwiperViewHolder) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar4, "access$getProgressBar$p(...)");
                progressBar4.setVisibility(8);
                return;

            default:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");
                View progressBar5 = ((PhotoViewHolder2) holder).progressBar;
                Checks.checkNotNullExpressionValue(progressBar5, "access$getProgressBar$p(...)");
                progressBar5.setVisibility(8);
                return;
        }
    }

    @Override // app.request.ImageLoadListener
    public final void onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {

        // Every branch forwards in the same way; the kind is checked inside onResourceLoaded.
        switch (kind) {
            case 0:
                onResourceLoaded((Drawable) resource, model, dataSource);
                return;
            case 1:
                onResourceLoaded((Drawable) resource, model, dataSource);
                return;
            case 2:
                onResourceLoaded((Drawable) resource, model, dataSource);
                return;
            case 3:
                onResourceLoaded((Drawable) resource, model, dataSource);
                return;
            default:
                onResourceLoaded((Drawable) resource, model, dataSource);
                return;
        }
    }
}
