/*
 * Holds one wallpaper row and passes button clicks, with the holder's adapter position, to an
 * OnItemClickListener. The favorite button's view is kept as a field so other code can change or
 * wire it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.wallpa.surface.R;

import kotlin.jvm.internal.Intrinsics;

import app.core.OnItemClickListener;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView wallpaperImage;
    public final ImageView favButton;
    public final OnItemClickListener listener;

    public WallpaperViewHolder(View view, OnItemClickListener onClickListner) {
        super(view);
        // Failing on a null listener here means onClick never has to check it.
        Intrinsics.checkNotNullParameter(onClickListner, "onClickListner");
        this.wallpaperImage = view.findViewById(R.id.wallpaper_img);
        ImageView shareButton = view.findViewById(R.id.share_btn);
        ImageView saveButton = view.findViewById(R.id.save_btn);
        this.favButton = view.findViewById(R.id.fav_btn);
        this.listener = onClickListner;
        // Only share and save forward clicks; the favorite button gets no listener here
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The listener tells share and save apart by the view it receives. The position may be
        // RecyclerView.NO_POSITION while the list is changing.
        if (view != null) {
            this.listener
                    .onItemClick(view, this.getAdapterPosition());
        }
    }
}
