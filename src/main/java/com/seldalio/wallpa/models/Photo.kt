/*
 * One API photo; every field except id is nullable.
 */
package com.seldalio.wallpa.models

import androidx.annotation.Keep

@Keep
data class Photo(
    val id: Int,
    val title: String?,
    val image_url: String?,
    val thumbnail_url: String?
)
