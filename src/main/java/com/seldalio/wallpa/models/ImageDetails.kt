package com.seldalio.wallpa.models

import android.net.Uri
import androidx.annotation.Keep

/**
 * An image saved to the collection: its display name, its file path and its MediaStore uri. The
 * uri is not serialised, as Gson cannot rebuild an android.net.Uri.
 */
@Keep
data class ImageDetails(val name: String, val path: String, @Transient val uri: Uri)
