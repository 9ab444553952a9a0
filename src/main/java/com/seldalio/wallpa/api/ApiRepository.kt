/*
 * Pass-through over the Retrofit ApiService: each suspend method forwards its arguments unchanged
 * and returns the service's result. An unsuccessful HTTP status therefore surfaces as an exception
 * from Retrofit, except in getPexeles, where it stays inside the returned Response.
 */
package com.seldalio.wallpa.api

class ApiRepository(private val apiService: ApiService) {
    suspend fun getRandomWallPapers(page: Int) = apiService.getRandomWallPapers(page)
    suspend fun getRecentWallpapers(page: Int) = apiService.getRecentWallpapers(page)
    suspend fun getCategories() = apiService.getCategories()
    suspend fun getCategoryData(id: Int, pageNo: Int) = apiService.getCategoryData(id, pageNo)
    suspend fun getFavoriteData(userId: String, pageNo: Int) = apiService.getFavoriteData(userId, pageNo)
    suspend fun addFavoriteImage(userId: String, imageId: Int) = apiService.addFavoriteImage(userId, imageId)
    suspend fun removeFavoriteImage(userId: String, imageId: Int) = apiService.removeFavoriteImage(userId, imageId)
    suspend fun getPexeles(query: String, page: Int, perPage: Int) = apiService.getPexeles(query, page, perPage)
}
