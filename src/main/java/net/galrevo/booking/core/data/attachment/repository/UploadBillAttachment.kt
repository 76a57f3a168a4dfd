/*
 * Uploads an optional local file through a presigned URL and reports the outcome to a flow
 * collector as a Result. It first asks repository.urlApi for a URL and a name. It then copies the
 * file beside itself under that name and sends the copy through repository.api. Each failing step
 * emits a failure Result and returns early.
 */
package net.galrevo.booking.core.data.attachment.repository

import android.net.Uri
import java.io.File
import java.io.IOException
import kotlin.io.path.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.FileTransferException
import unnamed.ResponseBodyException
import unnamed.UploadedAttachmentResult

internal suspend fun FlowCollector<Result<UploadedAttachmentResult>>.uploadBillAttachment(
    attachmentFile: File?,
    repository: BillAttachmentRepository
) {
    // A null file emits nothing, so the collector gets no result at all.
    if (attachmentFile == null) return
    val uploaded: UploadedAttachmentResult
    try {
        val response = repository.urlApi.fetchPutPreSignedUrl()
        if (!response.isSuccessful) {
            emit(
                Result.failure(
                    ResponseBodyException(response.message(), 0)
                )
            )
            return
        }
        val presignedUrlResponse = response.body()
        if (presignedUrlResponse == null) {
            emit(Result.failure(ResponseBodyException()))
            return
        }
        // A file with no extension, for example "scan", falls back to "jpg", so a presigned name
        // "x" gives "x.jpg".
        val extension = attachmentFile.extension.ifEmpty { "jpg" }
        val fileName = "${presignedUrlResponse.name}.$extension"
        val destinationFile = File(
            attachmentFile.parentFile,
            fileName.trimIndent()
        )
        try {
            // The blocking copy runs on the IO dispatcher, and overwrite replaces any earlier copy
            // with the same name.
            withContext(Dispatchers.IO) {
                attachmentFile.toPath().copyTo(
                    destinationFile.toPath(),
                    overwrite = true
                )
            }
        } catch (e: IOException) {
            emit(
                Result.failure(
                    FileTransferException(
                        attachmentFile.name,
                        destinationFile.name
                    )
                )
            )
            return
        }
        // The renamed copy, not the original, is sent, always typed as a wildcard image whatever
        // its extension.
        val attachmentBilRequestBody = destinationFile.asRequestBody("image/*".toMediaTypeOrNull())
        val uploadResponse = repository.api.uploadAttachmentWithPreSignedKey(
            preSignedUrl = presignedUrlResponse.url,
            file = attachmentBilRequestBody
        )
        if (!uploadResponse.isSuccessful) {
            emit(
                Result.failure(
                    FileTransferException(uploadResponse.message(), 0)
                )
            )
            return
        }
        // This is the only assignment, and every earlier exit returns, so the emit below always
        // sees it set.
        uploaded = UploadedAttachmentResult(
            fileName = fileName,
            file = destinationFile,
            uri = Uri.fromFile(destinationFile)
        )
    } catch (e: Exception) {
        // Any other exception, such as a network error from either call, becomes an
        // ResponseBodyException carrying its message.
        emit(
            Result.failure(
                ResponseBodyException(e.message)
            )
        )
        return
    }
    // Emitting outside the try means an exception thrown by the collector here is not turned into
    // a failure Result.
    emit(Result.success(uploaded))
}
