/*
 * Downloads one URL through the view model's repository and passes success or failure, tagged with
 * the caller's index, to onResult.
 */
package net.galrevo.booking.compose.components.attachment.viewmodel

import java.io.File
import org.bson.types.ObjectId

class DownloadAttachmentCoroutine(
    private val viewModel: AttachmentComponentsViewModel,
    private val url: String,
    private val onResult: (Boolean, Int, File?) -> Unit,
    private val index: Int,
) {
    suspend fun run() {
        // Each call saves under a new ObjectId hex name ending in .jpg, and a null path is
        // reported as failure.
        val path = viewModel.repository.downloadFile(
            context = viewModel.context,
            url = url,
            fileName = ObjectId().toHexString() + ".jpg"
        )
        if (path != null) {
            onResult(true, index, path)
        } else {
            onResult(false, index, null)
        }
    }
}
