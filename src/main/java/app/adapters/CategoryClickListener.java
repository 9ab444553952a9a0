/*
 * Opens the category screen for one of three header shortcuts. The listener is built with the
 * header holder and an index, and on click it starts SingleCategoryActivity from the holder's item
 * view context. The intent carries a category label, an empty query and, for two of the three
 * choices, a numeric id.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;

import com.seldalio.wallpa.ui.explore.SingleCategoryActivity;

import kotlin.jvm.internal.Intrinsics;


public final class CategoryClickListener implements View.OnClickListener {
   public final CategoryHeaderViewHolder holder;
   // Selects which category screen is opened on click
   public final int index;

   public CategoryClickListener(CategoryHeaderViewHolder holder, int index) {
      super();
      this.index = index;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      RecyclerView.ViewHolder holder = this.holder;
      // Index 0 maps to "Trending" with id 15 and index 1 to "Recent" with no id extra. Every
      // other value, such as 2 or -1, falls to "Ai Generated" with id 16.
      switch(index){
         case 0:
            // Kotlin's checkNotNullParameter throws a NullPointerException if the holder is null,
            // so a click fails before any intent is built.
            Intrinsics.checkNotNullParameter(holder, "this$0");
            View trendingItemView = holder.itemView;
            trendingItemView.getContext().startActivity(new Intent(trendingItemView.getContext(), SingleCategoryActivity.class)
               .putExtra("category", "Trending")
               .putExtra("query", "")
               .putExtra("id", 15));
            break;
         case 1:
            Intrinsics.checkNotNullParameter(holder, "this$0");
            View recentItemView = holder.itemView;
            // The receiving activity gets no "id" extra on this path, so it must cope with the id
            // being absent.
            recentItemView.getContext().startActivity(new Intent(recentItemView.getContext(), SingleCategoryActivity.class)
               .putExtra("category", "Recent")
               .putExtra("query", ""));
            break;
         default:
            Intrinsics.checkNotNullParameter(holder, "this$0");
            View aiItemView = holder.itemView;
            aiItemView.getContext().startActivity(new Intent(aiItemView.getContext(), SingleCategoryActivity.class)
               .putExtra("category", "Ai Generated")
               .putExtra("query", "")
               .putExtra("id", 16));
      }
   }
}
