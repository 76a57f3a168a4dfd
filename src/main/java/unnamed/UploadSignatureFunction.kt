/*
 * Wraps one upload: invoke sends the stored multipart part through the repository's API and
 * returns whatever uploadSignature returns.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository
import okhttp3.MultipartBody

class UploadSignatureFunction(
    private val repository: ApiRepository,
    private val part: MultipartBody.Part
) {
    suspend fun invoke(): Any? {
        return repository.remoteDataSource.api.uploadSignature(part)
    }
}
