/*
 * Fetches the shared-partner list as a cold Flow on Dispatchers.IO. It emits LiveBillStatusIdle
 * first, then one state from the single service call: Success with the body, Error for a null body
 * or a non-2xx code, or Loading holding the thrown exception.
 */
package net.galrevo.booking.ui.sharedpartner_compose.repository

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess

class SharedPartnerListRepository @Inject constructor(private val sharedPartnerService: SharedPartnerService) {

    /**
     * flowOn moves the request and the error-body read off the collector's dispatcher. The states
     * still reach the collector in its own context.
     */
    fun visitSharedPartnerList(): Flow<Any> = flow {
        emit(LiveBillStatusIdle)
        try {
            val response = sharedPartnerService.visitSharedPartnerList()
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    emit(LiveBillStatusSuccess(body))
                } ?: emit(LiveBillStatusError("Empty Response Body"))
            } else {
                // A 404 with no error body, for example, is reported as "HTTP 404: Unknown Error".
                emit(LiveBillStatusError("HTTP ${response.code()}: ${response.errorBody()?.string() ?: "Unknown Error"}"))
            }

        }
        catch (e: IOException) {
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)

}
