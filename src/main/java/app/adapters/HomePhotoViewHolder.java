/*
 * Caches the image, favorite button, title and progress bar of a home photo row, so binding code
 * can reach them without repeated lookups.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallpa.surface.R;


public final class HomePhotoViewHolder extends RecyclerView.ViewHolder {
   /**
    * The creating adapter is kept so listeners built from this holder can reach its lists.
    */
   public final HomeAdapter adapter;
   public final ImageView image;
   public final ImageView favButton;

   public final TextView title;
   public final ProgressBar progressBar;

   public HomePhotoViewHolder(HomeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.image = view.findViewById(R.id.image);
      this.favButton = view.findViewById(R.id.fav_btn);
      this.title = view.findViewById(R.id.title);
      this.progressBar = view.findViewById(R.id.progressBar);
   }
}
