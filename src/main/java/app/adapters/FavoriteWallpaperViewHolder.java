/*
 * Holds one favorite wallpaper row and forwards clicks on its share, save and favorite buttons to
 * a shared OnItemClickListener. The listener receives the clicked view, which tells the buttons
 * apart, and the holder's adapter position.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.wallpa.surface.R;

import kotlin.jvm.internal.Intrinsics;

import app.core.OnItemClickListener;

public final class FavoriteWallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final ImageView wallpaperImage;
    public final ImageView favButton;
    public final OnItemClickListener listener;

    public FavoriteWallpaperViewHolder(FavoriteAdapter adapter, View view, OnItemClickListener onClickListner) {
        super(view);
        // A null listener throws here, so onClick can call it without a check.
        Intrinsics.checkNotNullParameter(onClickListner, "onClickListner");
        this.adapter = adapter;
        this.wallpaperImage = view.findViewById(R.id.wallpaper_img);
        ImageView shareButton = view.findViewById(R.id.share_btn);
        ImageView saveButton = view.findViewById(R.id.save_btn);
        this.favButton = view.findViewById(R.id.fav_btn);
        this.listener = onClickListner;
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        this.favButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            this.listener.onItemClick(
                    view,
                    this.getAdapterPosition()
            );
        }
    }
}
