/*
 * Opens a full-screen activity when a row image in one of three lists is tapped, choosing the
 * target by kind. The untyped owner and data fields carry either the adapter and holder, or, for
 * categories, the holder and the Category. Each branch casts them back, so a caller must pair kind
 * with matching types or the click throws ClassCastException. The list branches serialize the
 * adapter's whole list to JSON with Gson and pass the tapped row's position, so the swiper starts
 * on that item.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.seldalio.wallpa.models.Category;
import com.seldalio.wallpa.ui.SwiperActivity;
import com.seldalio.wallpa.ui.collection.CollectionSwiperActivity;
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    // 0: open collection swiper, 1: open category, otherwise open favorites swiper
    public final int kind;
    /**
     * An adapter for kind 0 and the default branch, or a CategoryViewHolder for kind 1.
     */
    public final Object owner;

    /**
     * The row holder for the list kinds, or the Category for kind 1.
     */
    public final Object data;

    public ItemActionClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0:

                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                CollectionViewHolder collectionHolder = (CollectionViewHolder) data;
                Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(collectionHolder, "this$1");
                // The full items list is sent, so the swiper can page through every collection
                // image, not only the tapped one.
                String strImg = new Gson().toJson(multiTypeAdapter.items);
                Intrinsics.checkNotNullExpressionValue(strImg, "toJson(...)");
                View collectionItemView = collectionHolder.itemView;
                // The position is read at click time and becomes the swiper's starting index.
                collectionItemView.getContext().startActivity(new Intent(collectionItemView.getContext(), CollectionSwiperActivity.class).putExtra("data", strImg).putExtra("pos", collectionHolder.getPosition()));
                return;

            case 1:

                CategoryViewHolder holder = (CategoryViewHolder) owner;
                Category category = (Category) data;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                View itemView = holder.itemView;
                // An empty query is sent together with the category name and id.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), SingleCategoryActivity.class).putExtra("category", category.getName()).putExtra("query", "").putExtra("id", category.getId()));
                return;

            default:

                FavoriteListAdapter favoriteListAdapter = (FavoriteListAdapter) owner;
                FavoriteListViewHolder favoriteHolder = (FavoriteListViewHolder) data;
                Intrinsics.checkNotNullParameter(favoriteListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(favoriteHolder, "this$1");
                // This branch serializes the favorite adapter's imageList rather than a
                // MultiTypeAdapter's items.
                String json = new Gson().toJson(favoriteListAdapter.imageList);
                View favoriteItemView = favoriteHolder.itemView;
                Context context = favoriteItemView.getContext();
                // The same JSON is passed as both data and fav, so every shown image counts as a
                // favorite.
                Intent intent = new Intent(favoriteItemView.getContext(), SwiperActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("data", json).putExtra("fav", json);
                // The layout position falls back to the stored position while the row is not bound.
                context.startActivity(intent.putExtra("pos", favoriteHolder.getLayoutPosition()));
                return;
        }
    }
}
