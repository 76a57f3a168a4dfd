/*
 * Resuming ignores the passed result and asks the repository to download a file, with null for
 * both path and directory. It returns the repository's Result.
 */
package unnamed

import net.galrevo.booking.utilModule.vo.AppRepository

class DownloadFileContinuation (
    private val repository: AppRepository
) {
    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?): Result<*> =
        repository
            .downloadFileWithResult(
                path = null,
                dir = null
            )
}
