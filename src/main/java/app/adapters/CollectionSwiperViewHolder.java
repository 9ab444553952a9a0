/*
 * Swiper row holder that sends taps on its share and apply buttons to one OnItemClickListener. It
 * passes along the tapped view and the row position, so the listener can tell which button was
 * pressed and for which image.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.wallpa.surface.R;

import kotlin.jvm.internal.Intrinsics;
import app.core.OnItemClickListener;

public final class CollectionSwiperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView wallpaperImage;
    public final OnItemClickListener clickListener;
    public CollectionSwiperViewHolder(View view, OnItemClickListener onClickListner) {
        super(view);
        Intrinsics.checkNotNullParameter(onClickListner, "onClickListner");
        this.wallpaperImage = view.findViewById(R.id.wallpaper_img);
        ImageView btnShare = view.findViewById(R.id.share_btn);
        ImageView btnApply = view.findViewById(R.id.apply_btn);
        this.clickListener = onClickListner;
        // Both buttons share this holder as their listener, so onClick tells them apart only by
        // the view it passes on.
        btnShare.setOnClickListener(this);
        btnApply.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view != null) {
            // The position is read at click time rather than stored at creation, so it follows the
            // row after rebinding.
            this.clickListener.onItemClick(view, getPosition());
        }
    }
}
