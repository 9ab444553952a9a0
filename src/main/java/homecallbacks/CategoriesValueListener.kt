/*
 * Rebuilds the fragment's category list from each database snapshot and pushes it into the home
 * adapter's header.
 */
package homecallbacks

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.seldalio.wallpa.models.FirebaseModel
import com.seldalio.wallpa.ui.home.HomeFragment

/**
 * Fills the home header tiles from the database's Categories node.
 */
class CategoriesValueListener(private val fragment: HomeFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Clearing first makes each snapshot replace the list rather than add to it.
        fragment.categories.clear()
        for (child in snapshot.children) {
            child.getValue(FirebaseModel::class.java)?.let { fragment.categories.add(it) }
        }
        // Before the adapter exists, the list is only stored in the fragment.
        val adapter = fragment.adapter ?: return
        adapter.rtDbItems = fragment.categories
        adapter.notifyItemChanged(0)
    }

    override fun onCancelled(error: DatabaseError) {
        Log.e("Tag-Exception", "Categories: " + error.message)
    }
}
