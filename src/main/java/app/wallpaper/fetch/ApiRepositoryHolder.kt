/*
 * Each public method wraps one coroutine object in the liveData builder and passes this view
 * model, so the coroutine can reach apiRepository, along with the call's arguments. Each call
 * returns a new LiveData, so calling a method again starts a separate request. The liveData
 * builder runs its block only once an observer is active, and cancels it when observers stay away
 * past its timeout.
 */
package app.wallpaper.fetch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.seldalio.wallpa.api.ApiRepository
import com.seldalio.wallpa.api.RetrofitBuilder
import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.models.PexelesModel
import com.seldalio.wallpa.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * The screens' view model: each call runs one request on the IO dispatcher and reports its stages
 * through a new LiveData.
 */
class ApiRepositoryHolder : ViewModel() {
    /**
     * Built once per view model around the lazily created RetrofitBuilder.apiService, so every
     * instance shares the same ApiService.
     */
    val apiRepository = ApiRepository(RetrofitBuilder.apiService)

    fun fetchPage(page: Int, userId: String): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FetchFavoriteDataCoroutine(this@ApiRepositoryHolder, userId, page).invoke(this) }

    fun addFavorite(imageId: Int, userId: String): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { AddFavoriteImageCoroutine(this@ApiRepositoryHolder, userId, imageId).invoke(this) }

    /**
     * Unlike the others, this LiveData is typed with the response model, which
     * FavoriteResultHandler reads from the Resource data.
     */
    fun removeFavorite(imageId: Int, userId: String): LiveData<Resource<AddFavoriteImageResponse>> =
        liveData(Dispatchers.IO) { RemoveFavoriteImage(this@ApiRepositoryHolder, userId, imageId).invoke(this) }

    fun fetchRandomWallpapers(page: Int): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FetchRandomWallpapersCoroutine(this@ApiRepositoryHolder, page).invoke(this) }

    fun fetchRecentWallPapers(page: Int): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FetchRecentWallpapersCoroutine(this@ApiRepositoryHolder, page).invoke(this) }

    fun fetchCategoryData(categoryId: Int, page: Int): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FetchCategoryDataCoroutine(this@ApiRepositoryHolder, categoryId, page).invoke(this) }

    fun fetchCategories(): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FetchCategoriesCoroutine(this@ApiRepositoryHolder).invoke(this) }

    /**
     * The raw Retrofit Response is passed on, so the caller can inspect the HTTP status as well as
     * the body.
     */
    fun fetchPexelsImages(query: String, page: Int, perPage: Int): LiveData<Resource<Response<PexelesModel>>> =
        liveData(Dispatchers.IO) { FetchPexelsImages(this@ApiRepositoryHolder, query, page, perPage).invoke(this) }
}
