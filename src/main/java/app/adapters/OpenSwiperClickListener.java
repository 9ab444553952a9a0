/*
 * Opens SwiperActivity from a PhotoAdapter row image. It sends the row list and the adapter's
 * favorites list as Gson JSON strings, together with the tapped position. All of these are
 * captured when the listener is built at bind time, except the favorites, which are read when the
 * click happens.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.seldalio.wallpa.ui.SwiperActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSwiperClickListener implements View.OnClickListener {
    public final List images;
    public final PhotoAdapter adapter;
    public final PhotoViewHolder holder;
    /**
     * The adapter position at bind time; it is not refreshed if rows move before the click.
     */
    public final int position;

    public OpenSwiperClickListener(List images, PhotoAdapter adapter, PhotoViewHolder holder, int position) {
        this.images = images;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        List list = this.images;
        Intrinsics.checkNotNullParameter(list, "$myImageList");
        PhotoAdapter photoAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
        RecyclerView.ViewHolder baseViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "this$1");
        String jsonPhotoList = new Gson().toJson(list);
        // Read from the adapter at click time, so the JSON reflects the favorites list as it
        // stands then.
        String jsonFavList = new Gson().toJson(photoAdapter.favorites);
        View itemView = baseViewHolder.itemView;
        // isPixel is always false on this path.
        itemView.getContext().startActivity(new Intent(itemView.getContext(), SwiperActivity.class)
                .putExtra("data", jsonPhotoList)
                .putExtra("isPixel", false)
                .putExtra("fav", jsonFavList)
                .putExtra("pos", position));
    }
}
