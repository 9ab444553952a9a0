/*
 * Retrofit declarations resolved against RetrofitBuilder's base URL, with bodies parsed by Gson
 * into the model classes. Adding and removing favourites are form posts carrying user_id and
 * image_id; the rest are GETs with query or path parameters.
 */
package com.seldalio.wallpa.api

import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.models.CategoryResponse
import com.seldalio.wallpa.models.GetFavoriteResponse
import com.seldalio.wallpa.models.GetRecentResponse
import com.seldalio.wallpa.models.PexelesModel
import com.seldalio.wallpa.models.RandomImageResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("wallpapers/random")
    suspend fun getRandomWallPapers(@Query("page") page: Int): RandomImageResponse

    @GET("wallpapers/recent")
    suspend fun getRecentWallpapers(@Query("page") page: Int): GetRecentResponse

    @GET("categories")
    suspend fun getCategories(): CategoryResponse

    /**
     * {id} comes from the id parameter; for example, id 4 and page 2 request
     * categories/4/wallpapers?page=2.
     */
    @GET("categories/{id}/wallpapers")
    suspend fun getCategoryData(@Path("id") id: Int, @Query("page") pageNo: Int): RandomImageResponse

    @GET("favorites")
    suspend fun getFavoriteData(@Query("user_id") userId: String, @Query("page") pageNo: Int): GetFavoriteResponse

    @FormUrlEncoded
    @POST("favorites/add")
    suspend fun addFavoriteImage(@Field("user_id") userId: String, @Field("image_id") imageId: Int): AddFavoriteImageResponse

    @FormUrlEncoded
    @POST("favorites/remove")
    suspend fun removeFavoriteImage(@Field("user_id") userId: String, @Field("image_id") imageId: Int): AddFavoriteImageResponse

    /**
     * Because this returns the Response wrapper, a non-2xx status does not throw and the body may
     * be null; the other calls throw on such a status.
     */
    @GET("v1/search")
    suspend fun getPexeles(@Query("query") query: String, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<PexelesModel>
}
