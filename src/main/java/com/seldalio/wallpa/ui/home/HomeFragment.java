/*
 * The home screen: a staggered two-column wallpaper list that loads page by page, plus a search
 * field, pull-to-refresh and a one-time read of the "Categories" node from Firebase Realtime
 * Database. The constructor prepares the Firebase reference, the lazy repository holder, the
 * starting page and the scroll listener. onCreateView builds the binding, and onViewCreated then
 * loads the current page, subscribes to favorites and attaches listeners. Results reach the
 * fragment through ResponseObserver instances, which take the fragment itself, so page,
 * wallpapers, favorites, categories and loading are shared public state for those callbacks.
 */
package com.seldalio.wallpa.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HomeAdapter;
import app.home.ResponseObserver;
import app.navigation.ObserverCallback;
import app.core.FavoriteLiveData;
import app.scroll.ScrollListener;
import app.wallpaper.fetch.ApiRepositoryHolder;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.seldalio.wallpa.api.ApiService;
import com.seldalio.wallpa.models.FirebaseModel;
import com.seldalio.wallpa.models.Photo;
import com.seldalio.wallpa.api.RetrofitBuilder;
import com.wallpa.surface.R;
import com.wallpa.surface.databinding.FragmentHomeBinding;

import homecallbacks.CategoriesValueListener;
import homecallbacks.SearchEditorActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import listeners.RefreshListener;
import listeners.ViewClickListener;

import prefs.AppPrefs;

import providers.RepositoryInitializer;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends Fragment {
  public final ApiService apiService = RetrofitBuilder.INSTANCE.getApiService();
  public HomeAdapter adapter;
  public List<Photo> favorites = new ArrayList<>();
  public final ArrayList<FirebaseModel> categories = new ArrayList<>();
  /**
   * Shared with the listener and observer classes that receive this fragment, as is page below.
   */
  public boolean loading;
  public final DatabaseReference categoriesRef;
  public List<Photo> wallpapers;
  public final Lazy<ApiRepositoryHolder> viewModel;
  public FragmentHomeBinding binding;
  /**
   * The page number passed to fetchPage; it is set to 1 in the constructor.
   */
  public int page;
  /**
   * Created once in the constructor and reattached each time a new view is created.
   */
  public final ScrollListener scrollListener;



  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
      // Must run after onCreateView, since loadWallpapers uses getViewLifecycleOwner(), which is
      // available only once the view exists.
      loadWallpapers();
      observeFavorites();
    binding.wallPaperRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    binding.wallPaperRec.setHasFixedSize(true);
    // The one scroll listener instance, which holds this fragment, is reused across view
    // recreations.
    binding.wallPaperRec.setOnScrollListener(scrollListener);

    this.binding.refresh.setOnRefreshListener(new RefreshListener(this, 25));
    this.binding.etSearch.setOnClickListener(new ViewClickListener(this, 6));
    this.binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    // A single-value listener reads the "Categories" node once and is then removed, so later
    // database changes are not delivered.
    this.categoriesRef.addListenerForSingleValueEvent(new CategoriesValueListener(this));
  }

    /**
     * Each call creates a new FavoriteLiveData and adds a new observer tied to the current view
     * lifecycle.
     */
    public final void observeFavorites(){
        Context context = requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // Favorites are observed with the view lifecycle owner, so updates stop when that owner's
        // lifecycle ends.
        new FavoriteLiveData(context).observe(getViewLifecycleOwner(), new ObserverCallback(9, new ResponseObserver(this, 0)));
    }

    /**
     * Fetches the page in this.page for the stored unique ID and observes the result until the
     * view lifecycle ends. Each call observes a new LiveData, so repeated calls on one view add
     * one observer per call.
     */
    public final void loadWallpapers() {
      SharedPreferences preferences = AppPrefs.sharedPreferences;
      if (preferences != null) {
          // getString returns the given default when "key_unique_id" has never been stored.
          final String uniqueId = String.valueOf(preferences.getString("key_unique_id", ""));
          LiveData liveData = ((ApiRepositoryHolder) this.viewModel.getValue()).fetchPage(this.page,uniqueId);
          LifecycleOwner owner = this.getViewLifecycleOwner();
          ObserverCallback observer = new ObserverCallback(9, new ResponseObserver(this,1));
          liveData.observe(owner, observer);
          }
          else { Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");

              throw null; }
      }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, group, false);
      // missingId tracks the lookup in progress so that the exception names the first missing
      // child.
      int missingId = R.id.et_search;
      EditText etSearch = (EditText) AppPrefs.findChildViewById(rootView, missingId);
      if(etSearch != null){
       missingId = R.id.noConnection;
       LinearLayout noConnection = (LinearLayout) AppPrefs.findChildViewById(rootView, missingId);
       if(noConnection != null) {
           missingId = R.id.notFound;
           TextView notFound = (TextView) AppPrefs.findChildViewById(rootView, missingId);
           if(notFound != null) {
               missingId = R.id.progressBar;
               ProgressBar progressBar = (ProgressBar) AppPrefs.findChildViewById(rootView, missingId);
               if(progressBar != null){
                missingId = R.id.refresh;
                   SwipeRefreshLayout refresh = (SwipeRefreshLayout) AppPrefs.findChildViewById(rootView, missingId);
                   if(refresh != null){
                       missingId = R.id.wallPaperRec;
                       RecyclerView wallPaperRec = (RecyclerView) AppPrefs.findChildViewById(rootView, missingId);
                        if(wallPaperRec != null){
                            // Reached only when all six children exist; the root is cast to
                            // FrameLayout.
                            this.binding = new FragmentHomeBinding((FrameLayout)rootView,
                                                                   etSearch,
                                                                   noConnection,
                                                                   notFound,
                                                                   progressBar,
                                                                   refresh,
                                                                   wallPaperRec);
                            FrameLayout root = binding.root;

                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;

                        }
                   }

               }
           }

           }

        }
      // Reached when any lookup above returned null.
      String id = "Missing required view with ID: ";
      id = id.concat(rootView.getResources().getResourceName(missingId));
      throw new NullPointerException(id);

  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // After this, binding is null until onCreateView runs again, so listeners must not touch it
    // once the view is destroyed.
    this.binding = null;
  }

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * The constructor runs before any view exists, so only non-view state is prepared here.
     * FirebaseDatabase.getInstance() requires the default Firebase app to be initialized before
     * the fragment is created.
     */
    public HomeFragment() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(database, "getInstance(...)");
        DatabaseReference reference = database.getReference("Categories");
        Intrinsics.checkNotNullExpressionValue(reference, "getReference(...)");
        categoriesRef = reference;
        wallpapers = new ArrayList<>();
        // The view model is created lazily and is fetched with getValue() at first use.
        this.viewModel = LazyKt.lazy(new RepositoryInitializer(this, 13));
        // Loading begins at page 1; the first onViewCreated requests this page.
        this.page = 1;
        this.scrollListener = new ScrollListener(this,2);
    }

    public static final int DEFAULT_POSITION;
}
