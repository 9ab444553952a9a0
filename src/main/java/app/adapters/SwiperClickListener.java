/*
 * Opens the full-screen swiper on a home photo. It serializes the adapter's whole image list and
 * favorite list to JSON with Gson and starts SwiperActivity with both lists, the flag isPixel set
 * to false and the tapped position.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.seldalio.wallpa.ui.SwiperActivity;

import kotlin.jvm.internal.Intrinsics;


public final class SwiperClickListener implements View.OnClickListener {
   public final HomeAdapter adapter;
   public final HomePhotoViewHolder holder;
   /**
    * Fixed when the listener is built. It is not re-read from the holder when the click happens.
    */
   public final int position;

   public SwiperClickListener(HomeAdapter adapter, HomePhotoViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      HomeAdapter adapter = this.adapter;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      RecyclerView.ViewHolder holder = this.holder;
      Intrinsics.checkNotNullParameter(holder, "this$1");
      // The full lists travel as JSON strings in the intent. The activity must decode them with
      // the same Photo shape, and pos indexes into the "data" list.
      String dataJson = (new Gson()).toJson(adapter.getMyImageList());
      String favJson = (new Gson()).toJson(adapter.getFavItemList());
      View itemView = holder.itemView;
      itemView.getContext().startActivity(new Intent(itemView.getContext(), SwiperActivity.class)
         .putExtra("data", dataJson)
         .putExtra("fav", favJson)
         .putExtra("isPixel", false)
         .putExtra("pos", this.position));
   }
}
