/*
 * A fragment that shows the user's favorite photos in a two-column grid, built on a view binding
 * it creates by hand in onCreateView. onCreateView must run first, because it assigns the binding
 * that onViewCreated then uses. onViewCreated sets up the RecyclerView and subscribes to
 * FavoriteLiveData, which is built on the application context. onDestroyView drops the binding
 * when the view goes away.
 */
package com.seldalio.wallpa.ui.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FavoriteListAdapter;
import app.core.FavoriteLiveData;
import app.navigation.ObserverCallback;
import app.wallpaper.fetch.ApiRepositoryHolder;

import com.seldalio.wallpa.api.ApiService;
import com.seldalio.wallpa.api.RetrofitBuilder;
import com.seldalio.wallpa.models.Photo;
import com.wallpa.surface.R;
import com.wallpa.surface.databinding.FragmentFavoriteBinding;

import favoritecallbacks.FavoriteObserver;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import providers.RepositoryInitializer;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteFragment extends Fragment {
  public FragmentFavoriteBinding binding;
  public FavoriteListAdapter adapter;
  public List<Photo> favorites = new ArrayList<>();
  public final ApiService apiService = RetrofitBuilder.INSTANCE.getApiService();
  /**
   * The repository holder is built only when getValue() is first called, not when the fragment is
   * constructed.
   */
  public final Lazy<ApiRepositoryHolder> viewModel = LazyKt.lazy(new RepositoryInitializer(this, 12));



  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    // fails early when the fragment has no context yet
    requireContext();
    // Two columns per row; requireContext() throws IllegalStateException if the fragment is not
    // attached.
    binding.favoriteRec.setLayoutManager(new GridLayoutManager(requireContext(), 2));

    // The RecyclerView's own size is treated as fixed, so adapter content changes do not
    // re-measure it.
    binding.favoriteRec.setHasFixedSize(true);


    // The application context lives longer than the fragment, so FavoriteLiveData holds no
    // reference to the activity.
    Context context = requireContext().getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
    // Favorites are observed with the view lifecycle owner, so updates stop when that owner's lifecycle
    // ends and are never delivered after onDestroyView() clears the binding.
    new FavoriteLiveData(context).observe(getViewLifecycleOwner(), new ObserverCallback(8, new FavoriteObserver(this, 0)));


  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

// attachToRoot is false because the fragment manager adds the returned view to the container
// itself.
View rootView = inflater.inflate(R.layout.fragment_favorite, group, false);
      // missingId always holds the ID of the lookup in progress, so the exception below names the
      // first child that was not found.
      int missingId = R.id.favoriteRec;
      RecyclerView favoriteRec = (RecyclerView) AppPrefs.findChildViewById(rootView, missingId);
      if(favoriteRec != null){
          missingId = R.id.noConnection;
          LinearLayout noConnection = (LinearLayout) AppPrefs.findChildViewById(rootView, missingId);
          if(noConnection != null) {
              missingId = R.id.notFound;
              TextView notFound = (TextView) AppPrefs.findChildViewById(rootView, missingId);
              if(notFound != null){
                  missingId = R.id.progressBar;
                  ProgressBar progressBar = (ProgressBar) AppPrefs.findChildViewById(rootView, missingId);
                  if(progressBar != null) {

                      // Reached only when all four children exist; the root view is assumed to be
                      // a FrameLayout, and the cast throws ClassCastException otherwise.
                      this.binding = new FragmentFavoriteBinding((FrameLayout)rootView,
                              favoriteRec,
                              noConnection,
                              notFound,
                              progressBar);
            FrameLayout root = binding.root;

                      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                      return root;
                  }
              }
          }
      }
                // Any lookup that returned null ends up here, for example a layout without
                // R.id.notFound gives "Missing required view with ID: " plus that resource's full
                // name.
                String id = "Missing required view with ID: ";
                id = id.concat(rootView.getResources().getResourceName(missingId));
                throw new NullPointerException(id);
            }


  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Views are gone after this point, so any code that reads binding before the next onCreateView
    // gets null.
    this.binding = null;

  }


}
