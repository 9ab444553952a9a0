/*
 * Lists favorite photos in a RecyclerView. onCreateViewHolder inflates one item_row layout per
 * holder, and onBindViewHolder fills it with the photo at that position. Binding loads the image
 * with Glide, sets the title and wires the favorite and image click listeners. A repository holder
 * is created lazily on first access, and it receives this adapter through RepositoryInitializer.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.seldalio.wallpa.models.Photo;
import com.seldalio.wallpa.ui.favorite.FavoriteFragment;
import com.wallpa.surface.R;

import java.util.List;

import app.wallpaper.fetch.ApiRepositoryHolder;
import providers.RepositoryInitializer;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;


public final class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Built by kotlin.Lazy on its first access, not in the constructor. This adapter never reads it.
   */
  public final Lazy<ApiRepositoryHolder> viewModel;
  public final List<Photo> imageList;
  public final ViewModelStoreOwner fragment;
  public final LifecycleOwner owner;

  /**
   * The same fragment type is passed twice and kept both as a ViewModelStoreOwner and as a
   * LifecycleOwner. A null imageList throws at once.
   */
  public FavoriteListAdapter(List<Photo> imageList, FavoriteFragment fragment, FavoriteFragment owner) {
    super();
    Intrinsics.checkNotNullParameter(imageList, "imageList");
    this.imageList = imageList;
    this.fragment = fragment;
    this.owner = owner;
    this.viewModel = LazyKt.lazy(new RepositoryInitializer(this, 6));
  }

  @Override
  public final int getItemCount() {
    return this.imageList.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast assumes every holder came from onCreateViewHolder below; any other holder type
    // throws a ClassCastException.
    FavoriteListViewHolder holder = (FavoriteListViewHolder)viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Photo image = this.imageList.get(position);
    Intrinsics.checkNotNullParameter(image, "image");
    ImageView imageView = holder.image;
    // The ProgressHideTarget listener is attached before into(), so it receives the load result
    // for this holder. Glide reuses the request slot of the ImageView when the row is recycled.
    Glide.with(holder.itemView.getContext()).load(image.getImage_url()).listener(new ProgressHideTarget(holder, 3)).into(imageView);
    holder.title.setText(image.getTitle());
    ImageView favButton = holder.favButton;
    // The icon is set on every bind, so a recycled row never keeps a different icon from an
    // earlier item.
    favButton.setImageResource(R.drawable.ic_favorite);
    holder.favButton.setOnClickListener(new ItemClickListener(holder.adapter, image, holder, 2));
    ItemActionClickListener imageClickListener = new ItemActionClickListener(holder.adapter, 2, holder);
    imageView.setOnClickListener(imageClickListener);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Passing the parent with attachToRoot false gives the row its layout params, while leaving
    // RecyclerView to attach it.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
    Intrinsics.checkNotNull(itemView);
    return new FavoriteListViewHolder(this, itemView);
  }
}
