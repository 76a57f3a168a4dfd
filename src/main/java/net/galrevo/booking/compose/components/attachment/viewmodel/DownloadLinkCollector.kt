package net.galrevo.booking.compose.components.attachment.viewmodel

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LiveBillStatus
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess

class DownloadLinkCollector(
    private val onResult: (Boolean, Int, File?) -> Unit,
    private val index: Int,
    private val viewModel: AttachmentViewModel,
    private val photoName: String,
) : FlowCollector<LiveBillStatus> {
    /**
     * Loading and Idle report nothing; only Error and a Success that yields a path call onResult,
     * each tagged with index.
     */
    override suspend fun emit(status: LiveBillStatus) {
        when (status) {
            LiveBillStatusLoading -> {}
            is LiveBillStatusIdle -> {}
            is LiveBillStatusError -> {
                onResult(false, index, null)
            }

            is LiveBillStatusSuccess<*> -> {
                // Success data must be a String url; any other type throws ClassCastException
                // here.
                val downloadUrl = status.data as String
                // For "scan.v2.jpg" the file is saved as "scan", without an extension.
                val path = viewModel.repository.downloadFile(
                    context = viewModel.context,
                    url = downloadUrl,
                    // the photo name up to its first dot
                    fileName = photoName.split(".").first()
                )
                if (path != null) {
                    onResult(true, index, path)
                }
            }
        }
    }
}
