/*
 * Runs one of two attachment requests for an edit-bank-transaction view model, chosen by the
 * switch value: 0 fetches the attachment file, and any other value fetches a pre-signed URL for
 * the id. Each path posts a placeholder to its response holder and then collects the repository
 * flow with collectLatest, which cancels handling of an older emission when a newer one arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel

internal class AttachmentFetchCoroutine(private val `this$0`: EditBankTransactionViewModel, private val `$id`: String, private val `$switch`: Int) {
    suspend fun run() {
        when (`$switch`) {
            0 -> {
                // Posted before the request starts, so observers see the placeholder before any
                // fetched result.
                `this$0`.responseDownloadPicture.postValue(DefaultPlaceholder())
                val fetchAttachmentFile = `this$0`.apiRepository.fetchAttachmentFile(`$id`)
                val specializableCollectLambda = MultiCaseSuspendLambda(0xf, `this$0`, null)
                fetchAttachmentFile.collectLatest(specializableCollectLambda)
            }

            else -> {
                `this$0`.responseGetPreSignedUrl.postValue(DefaultPlaceholder())
                val fetchAttachmentFile = `this$0`.apiRepository.fetchGetPreSignedUrl(`$id`)
                val specializableCollectLambda = MultiBranchSuspendLambda(`this$0`, `$id`, null, 11)
                fetchAttachmentFile.collectLatest(specializableCollectLambda)
            }
        }
    }
}
