/*
 * Wraps calls to SharedPartnerService in cold flows that turn each Retrofit response into status
 * values for the UI. Four of the five flows emit LiveBillStatusIdle first and then one value built
 * from the response, so a collector sees at most two items per collection. Every flow runs its
 * upstream on Dispatchers.IO through flowOn, while the collector keeps its own context. Because
 * the flows are cold, the request is made only when a flow is collected, and again on each new
 * collection. No state is shared between the methods, and the hash helper stands apart from the
 * flows.
 */
package net.galrevo.booking.ui.sharedpartner_compose.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import unnamed.LiveBillStatus
import unnamed.SharedBill2
import unnamed.SharedPartnerSummary3
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess

/**
 * Hilt builds this with the application context and the injected service.
 */
class LiveBillRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val sharedPartnerService: SharedPartnerService
) {

    /**
     * Resolves a photo id to a link. There is no try/catch here, so an exception thrown by the
     * service call reaches the collector instead of becoming a status value.
     */
    fun liveBillAttachmentPhoto(photoId: String) = flow<LiveBillStatus<String>> {
        emit(LiveBillStatusIdle)
        val response = sharedPartnerService.fetchBillAttachmentLink(photoId)
        if (response.isSuccessful) {
            // A successful response with a null body becomes an error status rather than a success
            // carrying null.
            response.body()?.let { bill -> emit(LiveBillStatusSuccess(bill.url)) }
                ?: run { emit(LiveBillStatusError("Empty Response Body")) }
        } else {
            // Builds the message from the status code and the raw error body, for example "HTTP
            // 404: <body text>", or "HTTP 500: Unknown Error" when there is no error body.
            emit(
                LiveBillStatusError(
                    "HTTP ${response.code()}: ${
                        response.errorBody()?.string() ?: "Unknown Error"
                    }"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits only a String and no Idle value: either the url or the literal "Error", which callers
     * must compare against to detect failure.
     */
    fun liveBillProductPhoto(photoId: String) = flow<String> {
        val response = sharedPartnerService.fetchBillAttachmentLink(photoId)
        if (response.isSuccessful) {
            response.body()?.let { bill -> emit(bill.url) } ?: run { emit("Error") }
        } else {
            emit("Error")
        }
    }.flowOn(Dispatchers.IO)

    fun liveBillDetails(
        partnerId: String,
        billId: String
    ) = flow<LiveBillStatus<SharedBill2>> {
        emit(LiveBillStatusIdle)
        try {

            // The partner id comes before the bill id, matching the order getSharedBillDetails
            // takes them.
            val response = sharedPartnerService.getSharedBillDetails(partnerId,billId)
            if (response.isSuccessful) {
                response.body()?.let { bill -> emit(LiveBillStatusSuccess(bill)) }
                    ?: run { emit(LiveBillStatusError("Empty Response Body")) }
            } else {
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }

        } catch (e: IOException) {
            // IOException is caught before Exception, so network failures get a "Network Error:"
            // prefix and keep the original as their cause. Any other exception is passed on
            // unchanged.
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)

    fun sharedPartnerSummary(partnerId:String) = flow<LiveBillStatus<SharedPartnerSummary3>> {
        emit(LiveBillStatusIdle)
        try {

            val response = sharedPartnerService.getSharedPartnerSummary(partnerId)
            if (response.isSuccessful) {
                response.body()?.let { bill -> emit(LiveBillStatusSuccess(bill)) }
                    ?: run { emit(LiveBillStatusError("Empty Response Body")) }
            } else {
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }

        } catch (e: IOException) {
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The body type is Unit, so a success carries no data and only signals that the call returned
     * a 2xx code with a body.
     */
    fun visitBillsList(summaryId:String) = flow<LiveBillStatus<Unit>> {
        emit(LiveBillStatusIdle)
        try {

            val response = sharedPartnerService.visitBillsList(summaryId)
            if (response.isSuccessful) {
                response.body()?.let { bill -> emit(LiveBillStatusSuccess(bill)) }
                    ?: run { emit(LiveBillStatusError("Empty Response Body")) }
            } else {
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }

        } catch (e: IOException) {
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * No type argument is given, so the flow's element type is inferred from the values emitted
     * below.
     */
    fun unArchiveWriterPartner(writerId:String) = flow {
        emit(LiveBillStatusIdle)
        try {
            val response = sharedPartnerService.unArchiveWriterPartner(writerId)

            if (response.isSuccessful) {
                response.body()?.let { bill -> emit(LiveBillStatusSuccess(bill)) }
                    ?: run { emit(LiveBillStatusError("Empty Response Body")) }
            } else {
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }

        } catch (e: IOException) {
            emit(LiveBillStatusLoading(IOException("Network Error: ${e.message}", e)))
        } catch (e: Exception) {
            emit(LiveBillStatusLoading(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Encodes the string with Kotlin's default UTF-8 and hashes it. Each of the 32 digest bytes
     * becomes two lowercase hex digits, giving 64 characters. The formatter maps a negative byte
     * such as -1 to "ff".
     */
    fun generateSha256Hash(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
