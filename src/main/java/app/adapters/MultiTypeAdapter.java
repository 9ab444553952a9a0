package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldalio.wallpa.models.Category;
import com.seldalio.wallpa.models.ImageDetails;
import com.seldalio.wallpa.models.PexelsPhoto;
import com.wallpa.surface.R;

import java.util.List;

import app.bitmap.CenterCropTransformation;
import app.bitmap.RoundedCornerTransformation;
import app.checks.Checks;
import app.imageload.CombinedTransformation;
import app.imageload.ImageTransformation;
import app.request.BaseImageOptions;
import app.request.ImageOptions;
import app.scroll.BaseAdapter;
import app.scroll.BaseViewHolder;

/**
 * One adapter for three row kinds chosen by the constructor type; every list element must match
 * that type or binding throws ClassCastException.
 */
public final class MultiTypeAdapter extends BaseAdapter {
    // 0: Pexels photos, 1: saved collection images, otherwise categories
    public final int viewType;

    public List items;

    public MultiTypeAdapter(int type, List list) {
        viewType = type;
        // The three branches differ only in the parameter name reported if the list is null.
        if (type == 1) {
            Checks.checkNotNullParameter(list, "imagesList");
            items = list;
        } else if (type != 2) {
            Checks.checkNotNullParameter(list, "photoModelList");
            items = list;
        } else {
            Checks.checkNotNullParameter(list, "categoryList");
            items = list;
        }
    }

    @Override // app.scroll.BaseAdapter
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();

            case 1:
                return items.size();

            default:
                return items.size();
        }
    }

    @Override // app.scroll.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The RecyclerView view type argument is ignored; the adapter's fixed viewType decides the
        // layout for all rows.
        switch (viewType) {
            case 0:
                Checks.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                Checks.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new PexelsViewHolder(this, inflate);

            case 1:
                Checks.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_single_row, parent, false);
                Checks.checkNotNull(inflate2);
                return new CollectionViewHolder(this, inflate2);

            default:
                Checks.checkNotNullParameter(parent, "parent");
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_single_row, parent, false);
                Checks.checkNotNull(inflate3);
                return new CategoryViewHolder(inflate3);
        }
    }

    @Override // app.scroll.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        switch (viewType) {
            case 0:
                PexelsViewHolder pexelsViewHolder = (PexelsViewHolder) baseViewHolder;
                Checks.checkNotNullParameter(pexelsViewHolder, "holder");
                PexelsPhoto photo = (PexelsPhoto) items.get(position);
                Checks.checkNotNullParameter(photo, "photo");
                // 8 is View.GONE: Pexels rows offer no favorite button.
                pexelsViewHolder.favButton.setVisibility(8);
                BaseImageOptions options = new ImageOptions();
                ImageTransformation[] transformations = {new CenterCropTransformation(), new RoundedCornerTransformation()};
                // Center crop runs before the rounded corners, so the corners are cut on the
                // cropped image.
                BaseImageOptions transformed = options.transform(new CombinedTransformation(transformations), true);
                Checks.checkNotNullExpressionValue(transformed, "transforms(...)");
                pexelsViewHolder.title.setText(photo.getAlt());
                ImageView imageView = pexelsViewHolder.image;
                Glide.with(imageView.getContext()).load(photo.getSrc().getPortrait()).listener(new ProgressHideTarget(pexelsViewHolder, 1)).apply(transformed).into(imageView);
                // The last argument 0 picks the Pexels branch of ClickHandler.
                pexelsViewHolder.itemView.setOnClickListener(new ClickHandler(pexelsViewHolder.adapter, pexelsViewHolder.itemView, pexelsViewHolder, 0));
                return;

            case 1:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) baseViewHolder;
                Checks.checkNotNullParameter(collectionViewHolder, "holder");
                ImageDetails img = (ImageDetails) items.get(position);
                // Logs the whole list on every bind, so the cost grows with list size.
                Log.d("image", "onBindViewHolder list: " + items);
                Log.d("image", "onBindViewHolder img: " + img);
                Checks.checkNotNullParameter(img, "image");
                // Collection rows load without a progress listener; their layout has no progress
                // bar.
                Glide.with(collectionViewHolder.itemView.getContext()).load(img.getPath()).into(collectionViewHolder.image);
                collectionViewHolder.title.setText(img.getName());
                MultiTypeAdapter adapter = collectionViewHolder.adapter;
                // Delete uses ClickHandler branch 1 with the image, while a tap on the image opens
                // the collection swiper through listener kind 0.
                collectionViewHolder.deleteButton.setOnClickListener(new ClickHandler(img, collectionViewHolder, adapter, 1));
                collectionViewHolder.image.setOnClickListener(new ItemActionClickListener(adapter, 0, collectionViewHolder));
                return;

            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
                Checks.checkNotNullParameter(categoryViewHolder, "holder");
                Category category = (Category) items.get(position);
                Checks.checkNotNullParameter(category, "category");
                Glide.with(categoryViewHolder.itemView.getContext()).load(category.getImage()).listener(new ProgressHideTarget(categoryViewHolder, 2)).into(categoryViewHolder.image);
                categoryViewHolder.title.setText(category.getName());
                Log.d("category", "bind: " + category.getImage());
                // Kind 1 treats the holder as owner and the category as data; the order differs
                // from kind 0.
                categoryViewHolder.image.setOnClickListener(new ItemActionClickListener(categoryViewHolder, 1, category));
                return;
        }
    }
}
