package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

/**
 * Runs one add-favorite request per invoke and reports each stage to the given LiveData scope;
 * userId and imageId are passed through unchanged.
 */
class AddFavoriteImageCoroutine(
    private val repositoryHolder: ApiRepositoryHolder,
    private val userId: String,
    private val imageId: Int
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        // Emitted before the request, so observers get a value while the suspend call is still
        // pending.
        liveDataScope.emit(Resource.loading())
        try {
            val images = repositoryHolder.apiRepository.addFavoriteImage(userId , imageId)
            liveDataScope.emit(Resource.success(images))
        }catch (e : Exception){

            Log.d("image" , "getImages: " + e.toString())
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            // A null exception message becomes the text "null" through toString().
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString()))
        }
    }
}
