/*
 * Loads one page of recent wallpapers and emits loading, then success or error, to the LiveData
 * scope.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

class FetchRecentWallpapersCoroutine(
    private val repositoryHolder: ApiRepositoryHolder,
    private val page: Int
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        try {
            val images = repositoryHolder.apiRepository.getRecentWallpapers(page)
            liveDataScope.emit(Resource.success(images))
        } catch (e: Exception) {
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            // Unlike the other fetchers, a null exception message is replaced with a fixed
            // fallback text instead of the string "null".
            liveDataScope.emit(Resource(Status.ERROR, null, e.message?:"Error Occurred!"))
        }
    }
}
