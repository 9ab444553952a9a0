package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.w1_2;

import com.seldalio.wallpa.models.Photo;
import com.seldalio.wallpa.ui.favorite.FavoriteFragment;
import com.wallpa.surface.R;

import java.util.List;

import app.initializers.RepositoryInitializer;

import n7.j_2;

import o5.j8_2;

import app.scroll.r1_2;
import app.scroll.t0_2;

/**
 * Binds saved favorites into rows of item_row; every row is shown as already favorited.
 */
public final class FavoriteAdapter2 extends t0_2 {
  public final j_2 cachedLazy;
  public final List imageList;
  public final w1_2 fragment;
  public final k0_2 owner;

  public FavoriteAdapter2(List imageList, FavoriteFragment fragment, FavoriteFragment owner) {
    super();
    // Rejects a null list up front, since getItemCount and binding both read it directly.
    j8_2.x(imageList, "imageList");
    this.imageList = imageList;
    this.fragment = fragment;
    this.owner = owner;
    // Built lazily on first access, so creating the adapter does no repository work.
    this.cachedLazy = j8_2.n0(new RepositoryInitializer(this, 6));
  }

  @Override
  public final int getItemCount() {
    return this.imageList.size();
  }

  @Override
  public final void onBindViewHolder(r1_2 viewHolder, int position) {
    SwiperViewHolder holder = (SwiperViewHolder)viewHolder;
    j8_2.x(holder, "holder");
    // Position must be within imageList; changing the list without notifying the adapter can throw
    // here.
    Photo image = (Photo)this.imageList.get(position);
    j8_2.x(image, "image");
    ImageView imageView = holder.image;
    // The load target gets the holder so it can react when the image finishes loading.
    com.bumptech.glide.b_2.d(holder.s.getContext()).k(image.getImage_url()).x(new ProgressHideTarget(holder, 3)).v(imageView);
    holder.title.setText(image.getTitle());
    ImageView favButton = holder.favButton;
    // Always the filled icon, because every item in this list is a favorite.
    favButton.setImageResource(R.drawable.ic_favorite);
    // Listeners are replaced on each bind so a recycled row acts on its current photo, not an
    // earlier one.
    holder.favButton.setOnClickListener(new ClickHandler(holder.adapter, image, holder, 2));
    ItemActionClickListener imageClickListener = new ItemActionClickListener(holder.adapter, 2, holder);
    imageView.setOnClickListener(imageClickListener);
  }

  @Override
  public final r1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    j8_2.x(parent, "parent");
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
    j8_2.s(itemView);
    return new SwiperViewHolder(this, itemView);
  }
}
