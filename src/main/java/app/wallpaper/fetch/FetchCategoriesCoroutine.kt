/*
 * Loads the category list through the shared repository holder and reports it to a LiveData scope:
 * a loading value first, then either a success carrying the result or an error carrying the
 * exception message.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

class FetchCategoriesCoroutine(
    private val repositoryHolder: ApiRepositoryHolder
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        try {
            val images = repositoryHolder.apiRepository.getCategories()
            liveDataScope.emit(Resource.success(images))
        }catch (e : Exception){

            Log.d("image" , "getImages: " + e.toString())
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            // A null exception message becomes the string "null" through toString.
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString())
            )
        }
    }
}
