/*
 * Success holds data, Error a message with optional cause; Nothing plus out T lets Error fit any
 * result.
 */
package com.renriren.dance.user

sealed class AnimalResult<out T> {
    data class Success<T>(val data: T) : AnimalResult<T>()
    data class Error(
        val message: String,
        val throwable: Throwable? = null,
    ) : AnimalResult<Nothing>()
}
