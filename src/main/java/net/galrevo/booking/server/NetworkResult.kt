/*
 * Converts ApiResult into ActionResult for repositories. DefaultPlaceholder becomes a non-loading
 * LoadingState, PictureDownloadError becomes SuccessResult, and anything else becomes an
 * ErrorResult tagged NETWORK that carries the message and JSON. The two functions differ only when
 * a PictureDownloadError holds null data.
 */
package net.galrevo.booking.server

import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.DefaultPlaceholder
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.JsonPayload
import unnamed.LoadingState
import unnamed.PictureDownloadError
import unnamed.SuccessResult

fun <T : Any> ApiResult<T>.toRepositoryResult(): ActionResult<T> {
    return when(this){
        is DefaultPlaceholder -> {
            LoadingState(false)
        }
        is PictureDownloadError -> {
            // Throws if data is null; toRepositoryResult2 turns that case into an ErrorResult
            // instead.
            SuccessResult(data!!)
        }
        else -> {
            // A null message falls back to a fixed text.
            val msg = this.message ?: "Network Unknown Error. Generated at NetworkResult<T>.toRepositoryResult()"
            ErrorResult(message = msg, json = this.json, source = ErrorSource.NETWORK)
        }
    }
}

fun <T : Any> ApiResult<T>.toRepositoryResult2(): ActionResult<T> {
    return when(this){
        is DefaultPlaceholder -> {
            LoadingState(false)
        }
        is PictureDownloadError -> {
            // Null data keeps the result's JSON but gets its own message.
            data?.let {
                SuccessResult(it)
            } ?: ErrorResult(message = "Network Unknown Error. data is null!", json = this.json, source = ErrorSource.NETWORK)

        }
        else -> {
            val msg = this.message ?: "Network Unknown Error. Generated at NetworkResult<T>.toRepositoryResult()"
            ErrorResult(message = msg, json = this.json, source = ErrorSource.NETWORK)
        }
    }
}
