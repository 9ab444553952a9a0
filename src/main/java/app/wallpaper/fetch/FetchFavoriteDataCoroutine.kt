/*
 * Loads one page of a user's favorite data, with the user and page fixed at construction, and
 * reports loading, then success or error, to the given LiveData scope.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

class FetchFavoriteDataCoroutine(
    private val repositoryHolder: ApiRepositoryHolder,
    private val userId: String,
    private val pageNo: Int
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        try {
            // Any Exception thrown by this call is turned into an error value, so the scope is not
            // left holding only the loading value.
            val images = repositoryHolder.apiRepository.getFavoriteData(userId, pageNo)
            liveDataScope.emit(Resource.success(images))
        }catch (e : Exception){

            Log.d("image" , "getImages: " + e.toString())
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString()))
        }
    }
}
