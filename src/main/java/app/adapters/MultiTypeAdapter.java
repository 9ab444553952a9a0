/*
 * Drives one RecyclerView that shows a single kind of row, chosen once by viewType: Pexels photos
 * (0), saved collection images (1) or categories (any other value). onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder casts both the holder and items.get(position)
 * to that kind's types, so items must hold only the element type that matches viewType. Binding
 * loads each image with Glide and wires click listeners that reach back to this adapter, either
 * through the holder's adapter field or by passing the adapter directly.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldalio.wallpa.models.Category;
import com.seldalio.wallpa.models.ImageDetails;
import com.seldalio.wallpa.models.PexelsPhoto;
import com.wallpa.surface.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: Pexels photos, 1: saved collection images, otherwise categories
    public final int viewType;

    /**
     * Stored without copying, so changes the caller makes to the list show up here;
     * ItemActionClickListener serializes it whole.
     */
    public List items;

    public MultiTypeAdapter(int type, List list) {
        viewType = type;
        // Every branch stores the list unchanged; they differ only in the parameter name reported
        // when list is null.
        if (type == 1) {
            Intrinsics.checkNotNullParameter(list, "imagesList");
            items = list;
        } else if (type != 2) {
            Intrinsics.checkNotNullParameter(list, "photoModelList");
            items = list;
        } else {
            Intrinsics.checkNotNullParameter(list, "categoryList");
            items = list;
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // All branches return the same count: one row per item.
        switch (viewType) {
            case 0:
                return items.size();

            case 1:
                return items.size();

            default:
                return items.size();
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored, because getItemViewType is not overridden; every row of
        // this adapter gets the layout picked by viewType.
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new PexelsViewHolder(this, inflate);

            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_single_row, parent, false);
                Intrinsics.checkNotNull(inflate2);
                return new CollectionViewHolder(this, inflate2);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_single_row, parent, false);
                Intrinsics.checkNotNull(inflate3);
                return new CategoryViewHolder(inflate3);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (viewType) {
            case 0:
                PexelsViewHolder pexelsViewHolder = (PexelsViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(pexelsViewHolder, "holder");
                // Throws ClassCastException if items holds anything other than PexelsPhoto in this
                // mode.
                PexelsPhoto photo = (PexelsPhoto) items.get(position);
                Intrinsics.checkNotNullParameter(photo, "photo");
                // Pexels rows offer no favorite button.
                pexelsViewHolder.favButton.setVisibility(View.GONE);
                // RoundedCorners takes its radius in pixels, so the 16 here is not scaled for
                // screen density.
                RequestOptions transformed = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
                Intrinsics.checkNotNullExpressionValue(transformed, "transforms(...)");
                pexelsViewHolder.title.setText(photo.getAlt());
                ImageView imageView = pexelsViewHolder.image;
                // ProgressHideTarget kind 1 casts this holder to PexelsViewHolder and hides its
                // bar when the request succeeds or fails.
                Glide.with(imageView.getContext()).load(photo.getSrc().getPortrait()).listener(new ProgressHideTarget(pexelsViewHolder, 1)).apply(transformed).into(imageView);
                // The last argument 0 picks the Pexels branch of ItemClickListener.
                pexelsViewHolder.itemView.setOnClickListener(new ItemClickListener(pexelsViewHolder.adapter, pexelsViewHolder.itemView, pexelsViewHolder, 0));
                return;

            case 1:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(collectionViewHolder, "holder");
                // In this mode items must hold ImageDetails; the two log lines below print the
                // whole list and the bound entry on every bind.
                ImageDetails img = (ImageDetails) items.get(position);
                Log.d("image", "onBindViewHolder list: " + items);
                Log.d("image", "onBindViewHolder img: " + img);
                Intrinsics.checkNotNullParameter(img, "image");
                Glide.with(collectionViewHolder.itemView.getContext()).load(img.getPath()).into(collectionViewHolder.image);
                collectionViewHolder.title.setText(img.getName());
                MultiTypeAdapter adapter = collectionViewHolder.adapter;
                // Delete uses ItemClickListener branch 1 with the image, while a tap on the image opens
                // the collection swiper through listener kind 0.
                collectionViewHolder.deleteButton.setOnClickListener(new ItemClickListener(img, collectionViewHolder, adapter, 1));
                collectionViewHolder.image.setOnClickListener(new ItemActionClickListener(adapter, 0, collectionViewHolder));
                return;

            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
                // Any viewType other than 0 or 1 expects Category elements.
                Category category = (Category) items.get(position);
                Intrinsics.checkNotNullParameter(category, "category");
                // Kind 2 makes ProgressHideTarget cast to CategoryViewHolder, matching the holder
                // created in onCreateViewHolder.
                Glide.with(categoryViewHolder.itemView.getContext()).load(category.getImage()).listener(new ProgressHideTarget(categoryViewHolder, 2)).into(categoryViewHolder.image);
                categoryViewHolder.title.setText(category.getName());
                Log.d("category", "bind: " + category.getImage());
                // Listener kind 1 takes the holder as owner and the Category as data, the reverse
                // of the list kinds. A new listener is set on each bind, so a recycled row opens
                // its current category.
                categoryViewHolder.image.setOnClickListener(new ItemActionClickListener(categoryViewHolder, 1, category));
                return;
        }
    }
}
