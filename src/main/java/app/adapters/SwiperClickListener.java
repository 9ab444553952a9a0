package app.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.seldalio.wallpa.ui.SwiperActivity;

import o5.j8_2;

import app.scroll.r1_2;

public final class SwiperClickListener implements View.OnClickListener {
   public final HomeAdapter adapter;
   public final PhotoViewHolder2 holder;
   public final int position;

   public SwiperClickListener(HomeAdapter adapter, PhotoViewHolder2 holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      HomeAdapter adapter = this.adapter;
      j8_2.x(adapter, "this$0");
      r1_2 holder = this.holder;
      j8_2.x(holder, "this$1");
      // The whole list and the favorites are serialized into the intent, so a very large list can
      // exceed the intent size limit.
      String dataJson = (new Gson()).toJson(adapter.imageList);
      String favJson = (new Gson()).toJson(adapter.favoriteList);
      View itemView = holder.s;
      itemView.getContext().startActivity(new Intent(itemView.getContext(), SwiperActivity.class)
         .putExtra("data", dataJson)
         .putExtra("fav", favJson)
         .putExtra("isPixel", false)
         .putExtra("pos", this.position));
   }
}
