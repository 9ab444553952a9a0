/*
 * Shows a ViewPager2 of full-screen images parsed from the intent's JSON. App photos come with a
 * favourites list through FavoriteAdapter, and search results go through WallpaperAdapter. Each
 * page change loads a blurred copy of that page's image behind the pager. Every set, share or save
 * action first stores the acted-on page's URL in currentUrl, then launches its task with this
 * activity on the IO dispatcher.
 */
package com.seldalio.wallpa.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapters.FavoriteAdapter
import app.adapters.WallpaperAdapter
import app.core.BlurTransformation
import app.core.OnItemClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldalio.wallpa.models.PexelsPhoto
import com.seldalio.wallpa.models.Photo
import com.wallpa.surface.R
import com.wallpa.surface.databinding.ActivitySwiperBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wallpaper.tasks.BitmapLoader
import wallpaper.tasks.LockScreenImageLoader
import wallpaper.tasks.ShareImageLoader
import wallpaper.tasks.HomeScreenImageLoader
import wallpaper.tasks.SwiperImageSaver
import wallpaper.tasks.BothScreensImageLoader

/**
 * Full-screen pages of app photos (with favourites) or of search results (isPixel), opened at "pos".
 */
class SwiperActivity : AppCompatActivity(), OnItemClickListener {
    lateinit var binding: ActivitySwiperBinding
    // URL of the page acted on
    var currentUrl: String? = null
    var currentBitmap: Bitmap? = null
    private var isPixel = false
    private var photos: List<Photo> = emptyList()
    private var pexels: List<PexelsPhoto> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwiperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be read before the adapter is chosen, because urlAt later branches on the same
        // flag.
        isPixel = intent.getBooleanExtra("isPixel", false)
        val data = intent.getStringExtra("data")
        binding.viewPager.adapter = if (isPixel) {
            pexels = Gson().fromJson(data, object : TypeToken<List<PexelsPhoto>>() {}.type)
            WallpaperAdapter(this, pexels, 1)
        } else {
            val type = object : TypeToken<List<Photo>>() {}.type
            photos = Gson().fromJson(data, type)
            // The "fav" extra is parsed with the same List<Photo> type as the pages.
            FavoriteAdapter(this, this, this, photos, Gson().fromJson(intent.getStringExtra("fav"), type))
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Glide.with ties the load to this activity's lifecycle, and loading into the same
                // ImageView replaces the previous page's pending blur.
                Glide.with(this@SwiperActivity).load(urlAt(position))
                    .transform(BlurTransformation(this@SwiperActivity)).into(binding.background)
            }
        })
        // This jumps straight to "pos" with no animation; the callback is registered first so that
        // this jump also loads the background.
        binding.viewPager.setCurrentItem(intent.getIntExtra("pos", 0), false)
        binding.setBtn.setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.set_wallpaper)
                .setItems(arrayOf("Home", "Lock", "Both")) { _, which ->
                    currentUrl = urlAt(binding.viewPager.currentItem)
                    lifecycleScope.launch(Dispatchers.IO) {
                        // which is the picked item's index: 0 is Home, 1 is Lock, and anything
                        // else is Both.
                        when (which) {
                            0 -> HomeScreenImageLoader(this@SwiperActivity).load()
                            1 -> LockScreenImageLoader(this@SwiperActivity).load()
                            else -> BothScreensImageLoader(this@SwiperActivity).load()
                        }
                    }
                }.show()
        }
    }

    /**
     * position must be valid for the current mode's list; with isPixel true, position 2 gives
     * pexels[2].src.portrait.
     */
    private fun urlAt(position: Int): String? =
        if (isPixel) pexels[position].src.portrait else photos[position].image_url

    override fun onItemClick(view: View, position: Int) {
        // This is set before either task launches, so currentUrl names the tapped row rather than
        // the previous one.
        currentUrl = urlAt(position)
        // Clicks from any other view id are ignored.
        when (view.id) {
            R.id.share_btn -> lifecycleScope.launch(Dispatchers.IO) { ShareImageLoader(this@SwiperActivity).load() }
            R.id.save_btn -> lifecycleScope.launch(Dispatchers.IO) { SwiperImageSaver(this@SwiperActivity).save() }
        }
    }

    companion object {
        suspend fun fetchImage(activity: SwiperActivity, url: String): Bitmap? = BitmapLoader(activity, url).load()
    }
}
