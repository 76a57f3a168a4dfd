/*
 * Fetches the photo file from storage with a null argument and wraps the outcome in a
 * ResultWrapper.
 */
package unnamed

class FetchPhotoContinuation2(private val storage: PhotoFileRepository) {
    suspend operator fun invoke(result: Any?) = ResultWrapper(
        storage.fetchPhotoFileFromInternalStorage_gIAlu_s(null)
    )
}
