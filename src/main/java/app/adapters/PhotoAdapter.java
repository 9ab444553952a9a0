/*
 * Lists category photos with a favorite toggle on each row. The adapter keeps the photo list, the
 * user's favorites list and the lifecycle owner. Binding marks a row as a favorite when any
 * favorite shares its id, then attaches FavoriteClickListener to the heart and
 * OpenSwiperClickListener to the image. The ApiRepositoryHolder is created lazily on first access,
 * which in the shown code happens only when a favorite is toggled.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.seldalio.wallpa.models.Photo;
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity;
import com.wallpa.surface.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.wallpaper.fetch.ApiRepositoryHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import providers.RepositoryInitializer;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List images;
    public final List favorites;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public final LifecycleOwner lifecycleOwner;

    public final Lazy<ApiRepositoryHolder> viewModel;

    public PhotoAdapter(List myImageList, List favItemList, SingleCategoryActivity viewModelStoreOwner, SingleCategoryActivity lifecycleOwner) {
        Intrinsics.checkNotNullParameter(myImageList, "myImageList");
        Intrinsics.checkNotNullParameter(favItemList, "favItemList");
        images = myImageList;
        favorites = favItemList;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
        // Nothing is built here; RepositoryInitializer runs only on the first getValue call.
        viewModel = LazyKt.lazy(new RepositoryInitializer(this, 5));
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return images.size();
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new PhotoViewHolder(this, inflate);
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        List list = images;
        // Throws ClassCastException unless images holds only Photo objects.
        Photo photo = (Photo) list.get(position);
        Intrinsics.checkNotNullParameter(photo, "photo");
        // ProgressHideTarget kind 0 casts back to PhotoViewHolder and hides this row's bar when
        // the request ends.
        Glide.with(photoViewHolder.itemView.getContext()).load(photo.getImage_url()).listener(new ProgressHideTarget(photoViewHolder, 0)).into(photoViewHolder.image);
        photoViewHolder.title.setText(photo.getTitle());
        PhotoAdapter photoAdapter = photoViewHolder.adapter;
        Iterable iterable = photoAdapter.favorites;
        boolean isFavorite = false;
        // An empty favorites collection skips the scan and leaves isFavorite false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Rows are matched by id rather than by Photo identity, so a favorite loaded
                // separately still marks this row.
                if (((Photo) it.next()).getId() == photo.getId()) {
                    isFavorite = true;
                    break;
                }
            }
        }
        // Both the icon and the listener are reset on every bind, because a recycled row would
        // otherwise keep the previous photo's state.
        photoViewHolder.favButton.setImageResource(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_fav_border);
        photoViewHolder.favButton.setOnClickListener(new FavoriteClickListener(isFavorite, photoAdapter, photo, photoViewHolder));
        // The position is captured now and becomes the swiper's starting index.
        photoViewHolder.image.setOnClickListener(new OpenSwiperClickListener(list, photoAdapter, photoViewHolder, position));
    }
}
