package com.seldalio.wallpa.models

import androidx.annotation.Keep

/**
 * Gson fills these classes by reflection, so a non-null list type does not stop a missing field
 * from arriving as null.
 */
@Keep
data class RandomImageResponse(val photos: List<Photo>)

@Keep
data class GetRecentResponse(val photos: List<Photo>)

@Keep
data class GetFavoriteResponse(val photos: List<Photo>?)

@Keep
data class CategoryResponse(val categories: List<Category>?)

@Keep
data class Category(val id: Int, val name: String?, val image: String?)

/** Answer of the add and remove favourite calls; only its presence is read. */
@Keep
data class AddFavoriteImageResponse(val status: Boolean?)

@Keep
data class PexelesModel(val photos: List<PexelsPhoto>)

@Keep
data class PexelsPhoto(val alt: String?, val src: PexelsSrc)

/**
 * portrait is the url that SwiperActivity pages through for search results.
 */
@Keep
data class PexelsSrc(val portrait: String?)

/** One entry of the database's Categories node; the no-argument constructor is for getValue. */
@Keep
data class FirebaseModel(val tittle: String? = null, val image_url: String? = null)
