/*
 * Wraps a suspending Retrofit call in a cold Flow. The Flow first emits LiveBillStatusIdle and
 * then exactly one result: LiveBillStatusSuccess with a non-null body, LiveBillStatusError for an
 * empty body or a non-2xx status, or LiveBillStatusLoading holding the caught exception.
 */
package net.galrevo.booking.ui.sharedpartner_compose.repository

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Common utility function for handling Retrofit API calls safely.
 */
inline fun apiCall(
    crossinline webServiceCall: suspend () -> Response<*>
): Flow<Any> = flow {
    emit(LiveBillStatusIdle)
    try {
        val response = webServiceCall()
        if (response.isSuccessful) {
            response.body()?.let {
                emit(LiveBillStatusSuccess(it))
            } ?: emit(LiveBillStatusError("Empty Response Body"))
        } else {
            // A 404 with no error body, for example, gives "HTTP 404: Unknown Error". Reading
            // errorBody().string() consumes that body.
            emit(LiveBillStatusError("HTTP ${response.code()}: ${response.errorBody()?.string() ?: "Unknown Error"}"))
        }
    } catch (e: IOException) {
        emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
    } catch (e: Exception) {
        emit(LiveBillStatusLoading(e))
    }
}
