/*
 * Uploads a user photo part through the repository's remote API and returns that call's result
 * unchanged.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository
import okhttp3.MultipartBody

suspend fun uploadUserPhotoLambda(repository: ApiRepository, part: MultipartBody.Part) =
    repository.remoteDataSource.api.uploadUserPhoto(part)
