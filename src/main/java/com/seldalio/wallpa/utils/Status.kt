/*
 * States of a Resource: data ready, failed, or still loading.
 */
package com.seldalio.wallpa.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
