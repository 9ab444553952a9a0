/*
 * Removes an image from a user's favorites through the repository and emits loading, then either
 * success with the response or an error state.
 */
package app.wallpaper.fetch

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status

class RemoveFavoriteImage(
    private val repository : ApiRepositoryHolder,
    private val userId: String,
    private val imageId: Int
)
{
    suspend operator fun invoke(scope: LiveDataScope<Resource<AddFavoriteImageResponse>>) {
        scope.emit(Resource.loading())
        try {
            scope.emit(Resource.success(repository.apiRepository.removeFavoriteImage(userId, imageId)))
        }
        catch (e: Exception) {
            Log.d("image","getImages: $e");
            Log.e("Tag-Exception","Exception ${e.message}")
            // A null exception message becomes the text "null" here, since toString on a null
            // value returns that string.
            scope.emit(Resource(Status.ERROR, null, e.message.toString()));
        }
    }
}
