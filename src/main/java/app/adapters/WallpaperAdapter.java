/*
 * Backs a full-screen swiper list in one of two modes fixed by viewType. Mode 0 shows saved
 * collection images with share and apply buttons; any other value shows Pexels photos with a
 * favorite button. onCreateViewHolder picks the layout and holder by viewType and hands every
 * holder the shared OnItemClickListener. onBindViewHolder casts the list element to ImageDetails
 * or PexelsPhoto, so items must hold the type matching the mode. Binding loads the image with
 * Glide and, in Pexels mode, also wires the favorite button.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.seldalio.wallpa.models.ImageDetails;
import com.seldalio.wallpa.models.PexelsPhoto;
import com.wallpa.surface.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.core.OnItemClickListener;
import listeners.ViewClickListener;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, without copying; getItemCount and onBindViewHolder read it directly.
     */
    public final List items;
    public final OnItemClickListener clickListener;
    public final int viewType;
    public WallpaperAdapter(OnItemClickListener onClickListner, List listImage, int type) {
        viewType = type;
        // Both branches store the same two fields, so type 1 and any other value behave alike in
        // construction.
        if (type != 1) {
            Intrinsics.checkNotNullParameter(onClickListner, "onClickListner");
            Intrinsics.checkNotNullParameter(listImage, "listImage");
            clickListener = onClickListner;
            items = listImage;
            return;
        }
        Intrinsics.checkNotNullParameter(onClickListner, "onClickListner");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        clickListener = onClickListner;
        items = listImage;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        int type = this.viewType;
        List list = this.items;
        // Both branches return the list size, one page per item.
        switch (type) {
            case 0:
                return list.size();

            default:
                return list.size();
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        int type = this.viewType;
        OnItemClickListener clickListener = this.clickListener;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Collection mode uses CollectionSwiperViewHolder, whose share and apply taps go
                // to clickListener with the row position.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_swiper_row, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new CollectionSwiperViewHolder(inflate, clickListener);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.swiper_row, parent, false);
                Intrinsics.checkNotNull(inflate2);
                return new WallpaperViewHolder(inflate2, clickListener);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (viewType) {
            case 0:
                CollectionSwiperViewHolder collectionSwiperViewHolder = (CollectionSwiperViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(collectionSwiperViewHolder, "holder");
                ImageDetails details = (ImageDetails) items.get(position);
                Intrinsics.checkNotNullParameter(details, "photo");
                // No request listener is attached here, so nothing reacts to load success or
                // failure.
                Glide.with(collectionSwiperViewHolder.itemView.getContext()).load(details.getPath()).into(collectionSwiperViewHolder.wallpaperImage);
                return;

            default:
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(wallpaperViewHolder, "holder");
                // Throws ClassCastException unless items holds PexelsPhoto in this mode.
                PexelsPhoto photo = (PexelsPhoto) items.get(position);
                Intrinsics.checkNotNullParameter(photo, "photo");
                Glide.with(wallpaperViewHolder.itemView.getContext()).load(photo.getSrc().getPortrait()).into(wallpaperViewHolder.wallpaperImage);
                // A new listener is built on every bind, so it holds the holder now showing this
                // photo; the 4 is passed to ViewClickListener unchanged.
                ViewClickListener favButtonListener = new ViewClickListener(wallpaperViewHolder, 4);
                wallpaperViewHolder.favButton.setOnClickListener(favButtonListener);
                return;
        }
    }
}
