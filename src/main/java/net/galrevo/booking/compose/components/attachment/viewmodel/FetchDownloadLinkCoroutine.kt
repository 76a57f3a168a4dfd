/*
 * Collects the repository's download-link flow for one attachment with DownloadLinkCollector,
 * which passes each Error or Success status to onResult with the index.
 */
package net.galrevo.booking.compose.components.attachment.viewmodel

import java.io.File

class FetchDownloadLinkCoroutine(
    private val viewModel: AttachmentComponentsViewModel,
    private val url: String,
    private val onResult: (Boolean, Int, File?) -> Unit,
    private val index: Int,
) {
    suspend fun run() {
        // run suspends until the flow completes, and url serves as both photoId and photoName.
        viewModel.repository.fetchDownloadAttachmentLink(photoId = url).collect(
            DownloadLinkCollector(
                onResult = onResult,
                index = index,
                viewModel = viewModel,
                photoName = url
            )
        )
    }
}
