/*
 * Loads one page of data for one category, with the id and page number fixed at construction, and
 * emits loading, then success or error, to the given LiveData scope.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

class FetchCategoryDataCoroutine(
    private val repositoryHolder: ApiRepositoryHolder,
    private val id: Int,
    private val pageNo: Int
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Any>>) {
        liveDataScope.emit(Resource.loading())
        try {
            // The id and pageNo go to the repository unchanged, with no range check here.
            val images = repositoryHolder.apiRepository.getCategoryData(id, pageNo)
            liveDataScope.emit(Resource.success(images))
        }catch (e : Exception){

            Log.d("image" , "getImages: " + e.toString())
            Log.e("Tag-Exception", "Exception " + e.message.toString())
            liveDataScope.emit(Resource(Status.ERROR, null, e.message.toString()))
        }
    }
}
