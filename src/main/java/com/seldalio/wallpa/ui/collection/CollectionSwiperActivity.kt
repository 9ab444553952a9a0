/*
 * Pages through the collection images passed as JSON in "data", starting at "pos". Share passes
 * the image's file to shareImage. Apply asks for Home, Lock or Both, decodes the file on the IO
 * dispatcher, and hands the bitmap to setWallpaperCoroutine along with the matching
 * WallpaperManager flag and a label.
 */
package com.seldalio.wallpa.ui.collection

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.adapters.WallpaperAdapter
import app.core.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldalio.wallpa.models.ImageDetails
import com.wallpa.surface.R
import com.wallpa.surface.databinding.ActivityCollectionSwiperBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wallpaper.setWallpaperCoroutine
import wallpaper.tasks.shareImage
import java.io.File

/** Pages through the saved collection images from "pos"; each page can be shared or applied as wallpaper. */
class CollectionSwiperActivity : AppCompatActivity(), OnItemClickListener {
    lateinit var binding: ActivityCollectionSwiperBinding
    private lateinit var images: List<ImageDetails>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionSwiperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        images = Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<List<ImageDetails>>() {}.type)
        binding.viewPager.adapter = WallpaperAdapter(this, images, 0)
        // With no smooth scroll, the pager opens directly at the tapped image.
        binding.viewPager.setCurrentItem(intent.getIntExtra("pos", 0), false)
    }

    override fun onItemClick(view: View, position: Int) {
        // Only the path is used, since uri is not carried through the JSON.
        val path = images[position].path
        when (view.id) {
            R.id.share_btn -> shareImage(this, File(path))
            R.id.apply_btn -> AlertDialog.Builder(this).setTitle(R.string.apply)
                .setItems(arrayOf("Home", "Lock", "Both")) { _, which ->
                    val flag = intArrayOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK, 0)[which]
                    val label = arrayOf("Home Screen", "Lock Screen", "Home and Lock Screen")[which]
                    // The coroutine belongs to lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // decodeFile returns null for a missing or undecodable file, and then no
                        // wallpaper is set.
                        val bitmap = BitmapFactory.decodeFile(path) ?: return@launch
                        setWallpaperCoroutine(this@CollectionSwiperActivity, flag, bitmap, label)
                    }
                }.show()
        }
    }
}
