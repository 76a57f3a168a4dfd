/*
 * Emits the result for a bill attachment: a cached file URI when one exists, otherwise the URL
 * from fetchBillAttachmentLink. With variant 0 the results are wrapped in LiveBillStatus, and with
 * any other variant they are emitted as bare strings.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.ui.sharedpartner_compose.repository.LiveBillRepository

internal class BillAttachmentFetchLambda(private val variant: Int, private val repository: LiveBillRepository, private val billId: String) {
    suspend fun invoke(p: FlowCollector<Any?>) {
        val imageHash = repository.generateSha256Hash(billId)
        // The cache key is generateSha256Hash(billId) plus a .1 suffix under cacheDir/image_cache,
        // and a hit skips the network call entirely.
        val cachedFile = File(repository.context.cacheDir.resolve("image_cache"), imageHash + ".1")
        if (cachedFile.exists()) {
            p.emit(success(cachedFile.toURI().toString()))
            return
        }
        try {
            val response = repository.sharedPartnerService.fetchBillAttachmentLink(billId)
            if (response.isSuccessful) {
                // A successful response with an empty body is still reported as a failure.
                if (response.body() != null) {
                    p.emit(success(response.body()!!.url))
                } else {
                    p.emit(failure(Exception()))
                }
            } else {
                p.emit(failure(Exception()))
            }
        } catch (e: Exception) {
            // Failures while fetching the link are reported as an error result.
            p.emit(failure(e))
        }
    }

    private fun success(p: String): Any {
        return if (variant == 0) LiveBillStatus.Success(p) else p
    }

    private fun failure(p: Exception): Any {
        return if (variant == 0) LiveBillStatus.Error(p) else "Error"
    }
}
