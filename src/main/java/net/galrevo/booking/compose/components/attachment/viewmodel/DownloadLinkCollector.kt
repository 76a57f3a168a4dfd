package net.galrevo.booking.compose.components.attachment.viewmodel

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess

class DownloadLinkCollector(
    private val onResult: (Boolean, Int, File?) -> Unit,
    private val index: Int,
    private val viewModel: AttachmentComponentsViewModel,
    private val photoName: String,
) : FlowCollector<Any> {
    /**
     * Loading and Idle report nothing; only Error and Success call onResult, each tagged with
     * index.
     */
    override suspend fun emit(status: Any) {
        when (status) {
            is LiveBillStatusLoading -> {}
            is LiveBillStatusIdle -> {}
            is LiveBillStatusError -> {
                onResult(false, index, null)
            }

            is LiveBillStatusSuccess<*> -> {
                // The repository downloads the file itself, so success data is the saved File.
                onResult(true, index, status.data as File)
            }
        }
    }
}
