/*
 * Holds the category header row: it finds three text labels and three icons in the inflated view
 * and keeps them, along with the owning adapter. Each lookup is checked at construction time.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallpa.surface.R;

import kotlin.jvm.internal.Intrinsics;


public final class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
   /**
    * The adapter that created this header. It is stored here but not read in this class.
    */
   public final HomeAdapter adapter;
   public final TextView aiText;
   public final ImageView aiIcon;
   public final TextView recentText;
   public final ImageView recentIcon;
   public final TextView trendingText;
   public final ImageView trendingIcon;

   public CategoryHeaderViewHolder(HomeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      // Each findViewById result goes through checkNotNullExpressionValue, which throws if the id
      // is missing from the layout. The cast that follows throws a ClassCastException if the view
      // has a different type, so a mismatched layout fails when the holder is created rather than
      // later during binding.
      View trendingView = view.findViewById(R.id.trending);
      Intrinsics.checkNotNullExpressionValue(trendingView, "findViewById(...)");
      this.trendingText = (TextView)trendingView;
      View trendingIconView = view.findViewById(R.id.iv_trending);
      Intrinsics.checkNotNullExpressionValue(trendingIconView, "findViewById(...)");
      this.trendingIcon = (ImageView)trendingIconView;
      View recentView = view.findViewById(R.id.recent);
      Intrinsics.checkNotNullExpressionValue(recentView, "findViewById(...)");
      this.recentText = (TextView)recentView;
      View recentIconView = view.findViewById(R.id.iv_recent);
      Intrinsics.checkNotNullExpressionValue(recentIconView, "findViewById(...)");
      this.recentIcon = (ImageView)recentIconView;
      View aiView = view.findViewById(R.id.ai_gen);
      Intrinsics.checkNotNullExpressionValue(aiView, "findViewById(...)");
      this.aiText = (TextView)aiView;
      View aiIconView = view.findViewById(R.id.iv_ai_gen);
      Intrinsics.checkNotNullExpressionValue(aiIconView, "findViewById(...)");
      this.aiIcon = (ImageView)aiIconView;
   }
}
