/*
 * Exposes the archive request for one writer's partners as a cold Flow that runs on
 * Dispatchers.IO. Each collection emits LiveBillStatusIdle and then calls
 * SharedPartnerService.archiveWriterPartners once. It then emits one outcome: Success with the
 * body, Error for an empty body or an HTTP failure, or Loading wrapping a thrown exception.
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

class SharedPartnerInfoRepository @Inject constructor(
    private val sharedPartnerService: SharedPartnerService,
) {
    /**
     * Nothing is sent until the Flow is collected, and collecting it twice sends the archive
     * request twice.
     */
    fun archiveWriterPartner(writerId: String): Flow<Any> = flow {
        emit(LiveBillStatusIdle)
        try {
            val response = sharedPartnerService.archiveWriterPartners(writerId)
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    emit(LiveBillStatusSuccess(body))
                } ?: emit(LiveBillStatusError("Empty Response Body"))
            } else {
                // A non-2xx response becomes text such as "HTTP 500: <error body>". If no error
                // body is present, the text falls back to "Unknown Error".
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }

        } catch (e: IOException) {
            // The original IOException is kept as the cause under the "Network Error" message.
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)
}
