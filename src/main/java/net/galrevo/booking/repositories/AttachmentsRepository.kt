/*
 * Resolves attachment files for callers: an existing local file is returned as is, otherwise a
 * presigned download link is requested by the file's name and the response body is streamed into
 * that same file. It also uploads pictures to presigned URLs and fetches upload URLs. Every
 * network method except downloadFileWithResult checks connectionManager first and, when offline,
 * returns a JsonPayload carrying "No_internet_connection" instead of calling the service.
 * getAttachment and fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable both go through
 * getAttachmentLinkAsync and then downloadFileWithResult, while remote calls other than the raw
 * download are wrapped in safeApiCall from BaseApiResponse.
 */
package net.galrevo.booking.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.JsonPayload
import unnamed.ApiResult
import unnamed.PictureDownloadError
import net.galrevo.booking.server.BaseApiResponse
import unnamed.PhotoLinkGetBodyResponse
import unnamed.ReadException
import unnamed.SerializationFailure
import net.galrevo.booking.server.api.ApiBillService
import net.galrevo.booking.server.api.ApiPublicServices
import net.galrevo.booking.utilModule.AttachmentController.UploadStatus
import net.galrevo.booking.utilModule.LocalAttachmentItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/**
 * Public and bill endpoints come from two injected services; connectionManager only gates calls
 * and is never used for the transfer itself.
 */
class AttachmentsRepository @Inject constructor(val  apiPublicServices : ApiPublicServices,val apiBillService: ApiBillService,private val connectionManager: unnamed.ConnectionManager):BaseApiResponse(){

    /**
     * The connectivity check runs when this method is called, not when the flow is collected, so a
     * flow built while offline keeps emitting the offline payload even after connectivity returns.
     */
    fun fetchAttachmentFile(url:String): Flow<ApiResult<Any?>> {
        if (!connectionManager.isConnected())
            return flow {
                emit(JsonPayload(null, "No_internet_connection", null))
            }
        return flow {
            emit(safeApiCall { apiPublicServices.fetchAttachmentFile(url) })
        }
            .flowOn(Dispatchers.IO)
    }

    suspend fun downloadFileWithResult(
        fileUrl: String,
        destinationFile: File
    ): Result<File> {
        // Catches are checked top to bottom: SerializationFailure and ReadException come back
        // unchanged, other IOExceptions are rewrapped with a "File download failed" message,
        // cancellation is rethrown, and anything else is wrapped with its cause kept.
        return try {
            // Called without safeApiCall, so transport failures surface as exceptions and are
            // sorted by the catch blocks below.
            val response = apiPublicServices.fetchAttachmentFile(fileUrl)

            if (!response.isSuccessful) {
                // The server's error text is preferred; only when there is no error body does the
                // message fall back to the status code, e.g. "Server error 404".
                val errorMessage = response.errorBody()?.string() ?: "Server error ${response.code()}"
                return Result.failure(IOException(errorMessage))
            }

            val responseBody = response.body() ?: return Result.failure(IOException("Response body is null"))

            // use closes the response body once copying ends, whether it finished or threw.
            responseBody.use { body ->
                try {
                    // Opening the stream creates the destination or truncates an existing one.
                    val outputStream = FileOutputStream(destinationFile)
                    outputStream.use { output ->
                        body.byteStream().copyTo(output, 4 * 1024)
                    }
                } catch (e: Throwable) {
                    // Removing the partial file matters because callers treat file.exists() as
                    // "already downloaded"; a truncated leftover would otherwise be returned on
                    // the next call.
                    destinationFile.delete()
                    throw e
                }
            }

            Result.success(destinationFile)

        } catch (e: SerializationFailure) {
            Result.failure(e)
        } catch (e: ReadException) {
            Result.failure(e)
        } catch (e: IOException) {
            Result.failure(IOException("File download failed: ${e.message}"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(IOException("Unexpected error: ${e.message}", e))
        }
    }

    /**
     * A file already on disk yields an item with null link fields, while a downloaded one carries
     * the link URL and the photo name in those slots.
     */
    suspend fun getAttachment(file: File, photoName:String , viewOnly:Boolean):Result<LocalAttachmentItem> {
        if (file.exists())
            return Result.success(LocalAttachmentItem(
                photoName, file , null, null,
                if (viewOnly) UploadStatus.VIEW_ONLY else UploadStatus.DONE
            ))
        else {//download from server
            // The file's own name is used as the server object name when asking for the link.
            val linkResponse=getAttachmentLinkAsync(file.name)
            if (linkResponse is PictureDownloadError) {
                // A null data field is turned into a failure before any download is attempted.
                val res = linkResponse.data as PhotoLinkGetBodyResponse?
                    ?: return Result.failure(IOException("File URL is null"))
                // A failed download still yields the item, just without a local file
                val downloaded = downloadFileWithResult(res.url, file)
                return Result.success(LocalAttachmentItem(photoName, downloaded.getOrNull(), res.url,photoName,
                    if (viewOnly) UploadStatus.VIEW_ONLY else UploadStatus.DONE
                )
                )
            } else {
                return Result.failure(IOException("Failed to get file URL.\nMessage: ${linkResponse.message}"))
            }
        }
    }

    /**
     * Unlike getAttachment, a failed download is passed straight back to the caller as this
     * method's result.
     */
    suspend fun fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file:File):Result<File>{
        //check if the file exist
        return if (file.exists())
            Result.success(file)
        else {//download from server
            val linkResponse=getAttachmentLinkAsync(file.name)
            if (linkResponse is PictureDownloadError) {
                val res = linkResponse.data as PhotoLinkGetBodyResponse?
                    ?: return Result.failure(IOException("File URL is null"))
                downloadFileWithResult(res.url, file)
            } else {
                Result.failure(IOException("Failed to get file URL.\nMessage: ${linkResponse.message}"))
            }
        }
    }

suspend    fun uploadPictureWithPreSignedKey(presignedUrl: String, file: File)=
        if (connectionManager.isConnected()) {
            val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                safeApiCall { apiPublicServices.uploadPictureWithPreSignedKey(presignedUrl, fileBody) }
        } else
            JsonPayload(null, "No_internet_connection", null)

    suspend fun getAttachmentLinkAsync(photoObjectName: String?): ApiResult<Any?> {
        return if (connectionManager.isConnected()) {
            // The null-name check runs only when connected, so offline callers get the connection
            // message even for a null name.
            if (photoObjectName == null) return JsonPayload(null, "photo Name is null", null)
            safeApiCall { apiPublicServices.fetchGetPreSignedUrl(photoObjectName) }
        } else
            JsonPayload(null, "No_internet_connection", null)
    }
    /**
     * The upload URL comes from the bill service rather than the public service used by the other
     * calls.
     */
    suspend    fun fetchPutPreSignedUrl() =
        if (connectionManager.isConnected()) {
            safeApiCall { apiBillService.fetchPutPreSignedUrl() }
        } else
            JsonPayload(null, "No_internet_connection", null)

}
