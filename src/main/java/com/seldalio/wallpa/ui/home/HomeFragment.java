package com.seldalio.wallpa.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.k4_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HomeAdapter;
import app.core.FavoriteLiveData;
import app.scroll.ScrollListener;
import app.wallpaper.fetch.ApiRepositoryHolder;

import com.google.android.material.datepicker.l_2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.seldalio.wallpa.api.ApiService;
import com.seldalio.wallpa.api.RetrofitBuilder;
import com.wallpa.surface.R;

import f1.h1_2;
import f1.y_2;

import homecallbacks.CategoriesValueListener;
import homecallbacks.ResponseObserver;
import homecallbacks.SearchEditorActionListener;

import n7.j_2;

import o5.j8_2;

import observers.ObserverCallback;

import listeners.RefreshListener;

import prefs.AppPrefs;

import providers.RepositoryInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a paged, searchable wallpaper grid with pull-to-refresh, favorites and a category
 * list read once from the database.
 */
public final class HomeFragment extends y_2 {
  public final ApiService apiService = RetrofitBuilder.INSTANCE.getApiService();
  public HomeAdapter adapter;
  public List items = new ArrayList<>();
  public final ArrayList wallpapers = new ArrayList();
  public boolean loading;
  public final DatabaseReference categoriesRef;
  public List categories;
  public final j_2 viewModel;
  public k4_2 binding;
  public int page;
  public final ScrollListener scrollListener;



  @Override
  public final void F(View view) {
    j8_2.x(view, "view");
      // Starts loading the first page before the layout manager is set; results arrive through
      // LiveData, which delivers them to the observer later.
      loadWallpapers();
      observeFavorites();
    ((RecyclerView) binding.g).setLayoutManager(new StaggeredGridLayoutManager());
    ((RecyclerView) binding.g).setHasFixedSize(true);
    ((RecyclerView) binding.g).setOnScrollListener(scrollListener);

    ((SwipeRefreshLayout) this.binding.f).setOnRefreshListener(new RefreshListener(this, 25));
    ((EditText) this.binding.b).setOnClickListener(new l_2(this, 6));
    ((EditText) this.binding.b).setOnEditorActionListener(new SearchEditorActionListener(this));
    // Single-value listener: categories are read once per view creation and do not follow later
    // database changes.
    this.categoriesRef.addListenerForSingleValueEvent(new CategoriesValueListener(this));
  }

    public final void observeFavorites(){
        Context context = I().getApplicationContext();
        j8_2.w(context, "getApplicationContext(...)");
        // Favorites are observed with m() as the owner, so updates stop when that owner's
        // lifecycle ends.
        new FavoriteLiveData(context).observe(m(), new ObserverCallback(9, new ResponseObserver(this, 0)));
    }

    /**
     * Requests the page held in page for the stored unique id; page starts at 1 in the
     * constructor.
     */
    public final void loadWallpapers() {
      SharedPreferences preferences = AppPrefs.sharedPreferences;
      if (preferences != null) {
          // An id that was never stored is sent as an empty string rather than null.
          final String uniqueId = String.valueOf(preferences.getString("key_unique_id", ""));
          LiveData liveData = ((ApiRepositoryHolder) this.viewModel.getValue()).fetchPage(this.page,uniqueId);
          h1_2 owner = this.m();
          ObserverCallback observer = new ObserverCallback(9, new ResponseObserver(this,1));
          liveData.observe(owner, observer);
          }
          else { j8_2.R0("sharedPreferences");

              throw null; }
      }

  @Override
  public final View v(LayoutInflater inflater, ViewGroup group) {
    View rootView = inflater.inflate(R.layout.fragment_home, group, false);
      // missingId tracks the child being looked up so the exception names the first absent view.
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
                            // Built only when all six required children were found.
                            this.binding = new k4_2((FrameLayout)rootView,
                                                                   etSearch,
                                                                   noConnection,
                                                                   notFound,
                                                                   progressBar,
                                                                   refresh,
                                                                   wallPaperRec);
                            FrameLayout root;
                            switch (6) {
                                case 5:
                                    root = (FrameLayout) binding.a;
                                    break;
                                default:
                                    root = (FrameLayout) binding.a;
                                    break;
                            }

                            j8_2.w(root, "getRoot(...)");
                            return root;

                        }
                   }

               }
           }

           }

        }
      // Reached only when a required child is missing from fragment_home.
      String id = "Missing required view with ID: ";
      id = id.concat(rootView.getResources().getResourceName(missingId));
      throw new NullPointerException(id);

  }

  @Override
  public final void x() {
    // Clears the binding after the view is destroyed so no stale view hierarchy is kept.
    V = true;
    this.binding = null;
  }

    static {
        int initial = 0;
        DEFAULT_POSITION = initial;
    }

    public HomeFragment() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        j8_2.w(database, "getInstance(...)");
        // Reference to the "Categories" node that the view-creation step reads.
        DatabaseReference reference = database.getReference("Categories");
        j8_2.w(reference, "getReference(...)");
        categoriesRef = reference;
        categories = new ArrayList();
        // The view model is created lazily through n0 and is fetched with getValue() at first use.
        this.viewModel = j8_2.n0(new RepositoryInitializer(this, 13));
        this.page = 1;
        this.scrollListener = new ScrollListener(this,2);
    }

    public static final int DEFAULT_POSITION;
}
