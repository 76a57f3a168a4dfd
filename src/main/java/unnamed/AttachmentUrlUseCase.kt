package unnamed

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.core.data.attachment.repository.BillAttachmentRepository

/** Downloads a bill attachment (provider 96): its link from the server, then the file itself. */
class AttachmentUrlUseCase(private val repository: BillAttachmentRepository) {

    fun downloadAttachment(photoId: String): Flow<Result<File>> = flow {
        val result = try {
            val response = repository.api.fetchAttachmentLink(photoId)
            val url = response.body()?.url
            if (response.isSuccessful && url != null) {
                repository.remoteSource.download(url, photoId).map { it as File }
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }
}
