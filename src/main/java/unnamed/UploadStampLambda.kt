/*
 * Wraps one stamp upload as a suspend function with no arguments; invoking it sends the stored
 * multipart part through the repository's remote service.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository

import okhttp3.MultipartBody

class UploadStampLambda(
    val apiRepository: ApiRepository,
    val part: MultipartBody.Part
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // The service's result is returned unchanged.
        return apiRepository.remoteDataSource.service.uploadStamp(part)
    }
}
