/*
 * Fetches one page of images for a query and reports to a LiveData scope: first a loading state,
 * then either the response or an error state.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.models.PexelesModel
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import retrofit2.Response

class FetchPexelsImages(
    private val repository: ApiRepositoryHolder,
    private val query: String,
    private val page: Int,
    private val perPage: Int
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Response<PexelesModel>>>) {
        scope.emit(Resource.loading())
        try {
            scope.emit(Resource.success(repository.apiRepository.getPexeles(query, page, perPage)))
        }catch (e: Exception){
            Log.e("Tag-Exception","Exception ${e.message}")
            // Any exception becomes an error Resource with no data, and a null message falls back
            // to a default text.
            scope.emit(Resource(Status.ERROR, null, e.message ?: "Error Occurred!"))
        }
    }
}
