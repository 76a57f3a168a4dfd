package net.galrevo.booking.compose.components.attachment.viewmodel

import java.io.File
import unnamed.AttachmentType
import unnamed.FileExtension
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess
import unnamed.PhotoLinkBody

class UploadAttachmentCoroutine(
    private val viewModel: AttachmentComponentsViewModel,
    private val file: File,
    private val onResult: (Boolean, String?) -> Unit,
) {
    /**
     * Bill attachments fetch a signed URL and upload the file under its key. Logo and stamp
     * attachments report the file's own name at once, with no upload.
     */
    suspend fun run() {
        when (viewModel.state.value) {
            AttachmentType.BillAttachment -> {
                viewModel.repository.fetchUploadSignedUrl().collect { link ->
                    when (link) {
                        is LiveBillStatusSuccess<*> -> {
                            val key = (link.data as PhotoLinkBody).name
                            viewModel.repository.uploadAttachment(key, link.data.url, file).collect { status ->
                                when (status) {
                                    // The repository saves the file as key plus its extension.
                                    is LiveBillStatusSuccess<*> -> onResult(true, key + FileExtension.JPG.withDot())
                                    is LiveBillStatusError, is LiveBillStatusLoading -> onResult(false, null)
                                }
                            }
                        }

                        is LiveBillStatusError, is LiveBillStatusLoading -> onResult(false, null)
                    }
                }
            }

            AttachmentType.LogoAttachment, AttachmentType.StampAttachment -> onResult(true, file.name)
        }
    }
}
