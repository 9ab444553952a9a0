/*
 * Loads one page of random wallpapers and emits loading, then success or error, to the LiveData
 * scope. Connection failures and other exceptions both end in an error value, but only the second
 * kind is logged.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import java.net.ConnectException

/**
 * Fetches one page of random wallpapers in a single request per invoke.
 */
class FetchRandomWallpapersCoroutine(
    private val repositoryHolder: ApiRepositoryHolder,
    private val page: Int
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        try {
            // ConnectException is a subtype of Exception, so its clause must come before the
            // general one; if swapped, it could never be reached.
            val images = repositoryHolder.apiRepository.getRandomWallPapers(page)
            liveDataScope.emit(Resource.success(images))
        }catch (e : ConnectException){
            // Connection failures are reported without logging
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString()))
        } catch (e : Exception){

            Log.d("image" , "getImages: " + e.toString())
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString())

            )
        }
    }
}
