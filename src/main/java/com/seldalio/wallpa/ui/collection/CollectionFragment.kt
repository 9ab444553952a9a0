/*
 * Lists the images whose MediaStore file path lies under Pictures/WallPa in a two-column grid. The
 * query, the list and the adapter are rebuilt on every onResume, so images saved meanwhile appear.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.seldalio.wallpa.ui.collection

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.MultiTypeAdapter
import com.seldalio.wallpa.models.ImageDetails
import com.wallpa.surface.databinding.FragmentCollectionBinding

/** The images saved to the collection (MediaStore, Pictures/WallPa), reloaded each time the tab shows. */
class CollectionFragment : Fragment() {
    var binding: FragmentCollectionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCollectionBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val images = mutableListOf<ImageDetails>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
        // The pattern matches any DATA path containing /Pictures/WallPa/, such as
        // /storage/emulated/0/Pictures/WallPa/a.jpg; a null cursor leaves the list empty.
        requireContext().contentResolver.query(uri, projection, "${MediaStore.Images.Media.DATA} LIKE ?", arrayOf("%/Pictures/WallPa/%"), null)?.use {
            while (it.moveToNext()) {
                // Indexes follow the projection order: 0 is _ID, 1 DISPLAY_NAME and 2 DATA. The id
                // is appended to the base uri to make the item's content uri.
                images.add(ImageDetails(it.getString(1), it.getString(2), ContentUris.withAppendedId(uri, it.getLong(0))))
            }
        }
        binding!!.notFound.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
        binding!!.recyclerView.adapter = MultiTypeAdapter(1, images)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed views alive.
        binding = null
    }
}
