/*
 * Represents a request's state as success with data, an error with its exception, or one shared
 * loading value.
 */
package net.galrevo.booking.utilModule

import androidx.annotation.Keep

@Keep
sealed class NetworkResult<out T> {
    @Keep
    data class Success<T : Any>(val data: T) : NetworkResult<T>()

    @Keep
    data class Error(val exception: Exception) : NetworkResult<Nothing>()

    @Keep
    object Loading : NetworkResult<Nothing>()
}
