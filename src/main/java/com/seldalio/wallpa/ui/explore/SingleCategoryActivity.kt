package com.seldalio.wallpa.ui.explore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PhotoAdapter
import app.core.FavoriteLiveData
import app.navigation.ObserverCallback
import app.scroll.ScrollListener
import app.wallpaper.fetch.ApiRepositoryHolder
import com.seldalio.wallpa.models.Photo
import com.wallpa.surface.databinding.ActivitySingleCategoryBinding
import observers.SingleCategoryObserver
import prefs.AppPrefs

/**
 * One category's wallpapers ("category" names it, "id" is its server id; "Recent" is the recent
 * feed), or the search results for a non-empty "query".
 */
class SingleCategoryActivity : AppCompatActivity() {
    lateinit var binding: ActivitySingleCategoryBinding
    /**
     * Missing extras give an empty category, an empty query (category mode) and id 0.
     */
    val category: String by lazy { intent.getStringExtra("category") ?: "" }
    val query: String by lazy { intent.getStringExtra("query") ?: "" }
    val categoryId: Int by lazy { intent.getIntExtra("id", 0) }
    val viewModel: Lazy<ApiRepositoryHolder> = lazy { ViewModelProvider(this).get(ApiRepositoryHolder::class.java) }
    var images: MutableList<Photo> = mutableListOf()
    var favorites: MutableList<Photo> = mutableListOf()
    lateinit var adapter: PhotoAdapter
    var page = 1
    var userScrolled = false
    var visibleItemCount = 0
    var totalItemCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = category
        // ScrollListener's end test (visible children + first visible position == item count)
        // reads a LinearLayoutManager.
        binding.rcCategory.layoutManager = LinearLayoutManager(this)
        // Search results come in one page, so only a category pages on scroll.
        if (query.isEmpty()) binding.rcCategory.addOnScrollListener(ScrollListener(this, 1))
        // The activity is the owner, so updates stop once it is destroyed.
        FavoriteLiveData(applicationContext).observe(this, ObserverCallback(0, SingleCategoryObserver(this, 0)))
    }

    fun loadWallpapers() {
        // AppPrefs.getUid() must return a uid here; a null one throws.
        viewModel.value.fetchPage(1, AppPrefs.getUid()!!).observe(this, ObserverCallback(1, SingleCategoryObserver(this, 1)))
    }

    fun searchWallpapers(query: String) {
        // Asks for 40 results, starting at the current page.
        viewModel.value.fetchPexelsImages(query, page, 40).observe(this, ObserverCallback(4, SingleCategoryObserver(this, 4)))
    }
}
