/*
 * Toggles one photo's favorite state when its heart button is tapped. The click reads a stored
 * unique id from AppPrefs. It asks the adapter's lazily built ApiRepositoryHolder to add or remove
 * the photo. It then observes the returned LiveData with the adapter's lifecycle owner, so
 * FavoriteUpdateCallback can update the holder. isFavorite is captured at bind time, so the
 * direction of the toggle stays fixed until the row is bound again.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.seldalio.wallpa.models.Photo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.navigation.ObserverCallback;
import prefs.AppPrefs;
import app.wallpaper.fetch.ApiRepositoryHolder;

public final class FavoriteClickListener implements View.OnClickListener {
    public final boolean isFavorite;
    public final PhotoAdapter adapter;

    public final Photo photo;

    public final PhotoViewHolder holder;

    public FavoriteClickListener(boolean isFavorite, PhotoAdapter adapter, Photo photo, PhotoViewHolder holder) {
        this.isFavorite = isFavorite;
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
        Photo photo = this.photo;
        Intrinsics.checkNotNullParameter(photo, "$photo");
        PhotoViewHolder photoViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "this$1");
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        // AppPrefs must be initialized before any click; otherwise this throws Kotlin's
        // uninitialized-property exception.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // If the key is absent, the default empty string is sent as the id.
        String uniqueId = String.valueOf(sharedPreferences.getString("key_unique_id", ""));
        // The first getValue call builds the repository holder; later clicks reuse it.
        Lazy<ApiRepositoryHolder> viewModelLazy = photoAdapter.viewModel;
        if (isFavorite) {
            LiveData result = ((ApiRepositoryHolder) viewModelLazy.getValue()).removeFavorite(photo.getId(), uniqueId);
            // The second argument sets the callback's mode: 0 after a removal here, 1 after an
            // addition below.
            FavoriteUpdateCallback callback = new FavoriteUpdateCallback(photoViewHolder, 0);
            result.observe(photoAdapter.lifecycleOwner, new ObserverCallback(1, callback));
            return;
        }
        LiveData result2 = ((ApiRepositoryHolder) viewModelLazy.getValue()).addFavorite(photo.getId(), uniqueId);
        FavoriteUpdateCallback callback2 = new FavoriteUpdateCallback(photoViewHolder, 1);
        // The observation is tied to the adapter's lifecycle owner, so it ends when that owner is
        // destroyed.
        result2.observe(photoAdapter.lifecycleOwner, new ObserverCallback(1, callback2));
    }
}
