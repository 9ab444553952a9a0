/*
 * Pairs an optional payload with a Status of SUCCESS, ERROR or LOADING and an optional message,
 * built through three companion factories.
 */
package com.seldalio.wallpa.utils

import androidx.annotation.Keep

@Keep
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                message = null
            )
        }
        /**
         * Error is the only factory that needs a message, and it keeps whatever data is passed,
         * which is null by default.
         */
        fun <T> error(message: String , data: T? = null): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                message
            )
        }
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                message = null
            )
        }
    }
}
