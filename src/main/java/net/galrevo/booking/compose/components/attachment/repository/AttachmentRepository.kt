/*
 * Gets pre-signed URLs from a backend service, uploads a local file to one of them, and downloads
 * a file from a pre-signed GET URL into the app cache. Each public method returns a cold flow that
 * emits LiveBillStatusIdle first and then one outcome: LiveBillStatusSuccess, LiveBillStatusError
 * for HTTP or empty-body failures, or LiveBillStatusLoading wrapping a thrown exception. All three
 * flows run on Dispatchers.IO via flowOn. uploadAttachment needs a signed URL, and
 * fetchUploadSignedUrl is the method here that obtains one.
 */
package net.galrevo.booking.compose.components.attachment.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.galrevo.booking.compose.components.attachment.service.AttachmentServices
import net.galrevo.booking.compose.components.attachment.service.AttachmentServicesPublic
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess

/**
 * Hilt injects the constructor arguments, and the stored context is the application context.
 */
class AttachmentRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val attachmentServices: AttachmentServices,
    val attachmentServicesPublic: AttachmentServicesPublic,
    val sharedPartnerService: SharedPartnerService,
) {
    /**
     * Runs a blocking OkHttp call on the IO dispatcher and writes the response body to
     * cacheDir/images/fileName, replacing any file already at that path. For example, "abc.jpg"
     * becomes <cacheDir>/images/abc.jpg. Throws IOException when the HTTP status is not
     * successful.
     */
    suspend fun downloadFile(context: Context, url: String, fileName: String): File {
        return withContext(Dispatchers.IO) {
            val client = okhttp3.OkHttpClient()

            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()

            // The response is closed before throwing, so its connection is released on the error
            // path.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Failed to download file: HTTP ${response.code}")
            }

            val directory = File(context.cacheDir, "images")
            // mkdirs also creates any missing parent directories, and its result is not checked.
            if (!directory.exists()) {
                directory.mkdirs()
            }

            val file = File(directory, fileName)

            // use closes both streams even if copyTo throws partway through.
            response.body?.byteStream()?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            file
        }
    }

    fun uploadAttachment(
        name: String,
        signedUrl: String,
        attachmentFile: File
    ) = flow<Any> {
        emit(LiveBillStatusIdle)
        try {
            // "scan.png" keeps "png", while a file with no extension gets "jpg". With name
            // "receipt", the renamed file is "receipt.png".
            val extension = attachmentFile.extension.ifEmpty { "jpg" }
            val newName = "$name.$extension"
            val renamedFile = File(attachmentFile.parentFile, newName)

            // A failed rename throws an IOException, and the catch below turns it into a
            // LiveBillStatusLoading value instead of letting it escape the flow.
            if (!attachmentFile.renameTo(renamedFile)) {
                throw IOException("Failed to rename file from ${attachmentFile.name} to ${renamedFile.name}")
            }

            // After a successful rename, the old path normally no longer exists, so this delete
            // only acts if it still does.
            if (attachmentFile.exists()) {
                attachmentFile.delete()
            }

            val requestFile = renamedFile.asRequestBody("image/*".toMediaTypeOrNull())
            val response = attachmentServicesPublic.uploadPictureWithPreSignedKey(
                signedUrl, requestFile
            )

            if (response.isSuccessful) {
                response.body()?.let {
                    emit(LiveBillStatusSuccess(it))
                } ?: emit(LiveBillStatusError("Empty Response Body"))
            } else {
                emit(
                    LiveBillStatusError(
                        "HTTP ${response.code()}: ${
                            response.errorBody()?.string() ?: "Unknown Error"
                        }"
                    )
                )
            }
        } catch (ex: IOException) {
            // IOExceptions are wrapped with a "Network Error:" prefix and keep the original as the
            // cause. Any other exception is emitted unchanged.
            emit(LiveBillStatusLoading(IOException("Network Error: ${ex.message}", ex)))
        } catch (ex: Exception) {
            emit(LiveBillStatusLoading(ex))
        }
    }.flowOn(Dispatchers.IO)

    fun fetchUploadSignedUrl() = flow<Any> {
        emit(LiveBillStatusIdle)
        try {
            val response = attachmentServices.fetchPutPreSignedUrl()
            if (response.isSuccessful) {
                val signedUrlResponseBody = response.body()
                if (signedUrlResponseBody != null) {
                    emit(LiveBillStatusSuccess(signedUrlResponseBody))
                } else {
                    emit(LiveBillStatusError("Empty Response Body"))
                }
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown Error"
                emit(LiveBillStatusError("HTTP ${response.code()}: $errorMessage"))
            }
        } catch (ex: IOException) {
            emit(LiveBillStatusLoading(IOException("Network Error: ${ex.message}", ex)))
        } catch (ex: Exception) {
            emit(LiveBillStatusLoading(ex))
        }
    }.flowOn(Dispatchers.IO)

    fun fetchDownloadAttachmentLink(photoId: String) = flow<Any> {
        emit(LiveBillStatusIdle)
        // An empty photoId produces an error without making any network call.
        if (photoId.isEmpty()) {
            emit(LiveBillStatusError("Invalid link"))
        } else {
            try {
                val response = attachmentServices.fetchGetPreSignedUrl(photoId)
                if (response.isSuccessful) {
                    val getPreSignedUrlResponseBody = response.body()
                    if (getPreSignedUrlResponseBody != null) {
                        // This inner try turns download failures into LiveBillStatusError carrying
                        // the exception message, so the outer catches never see them.
                        try {
                            // The cache name is always "$photoId.jpg". For example, photoId "p1"
                            // is saved as images/p1.jpg, and fetching the same photo again
                            // overwrites that file.
                            val file = downloadFile(context, getPreSignedUrlResponseBody.url, "$photoId.jpg")
                            emit(LiveBillStatusSuccess(file))
                        } catch (ex: Exception) {
                            emit(LiveBillStatusError("Download failed: ${ex.message}"))
                        }
                    } else {
                        emit(LiveBillStatusError("Empty Response Body"))
                    }
                } else {
                    emit(
                        LiveBillStatusError(
                            "HTTP ${response.code()}: ${
                                response.errorBody()?.string() ?: "Unknown Error"
                            }"
                        )
                    )
                }
            } catch (ex: IOException) {
                emit(LiveBillStatusLoading(IOException("Network Error: ${ex.message}", ex)))
            } catch (ex: Exception) {
                emit(LiveBillStatusLoading(ex))
            }
        }
    }.flowOn(Dispatchers.IO)
}
