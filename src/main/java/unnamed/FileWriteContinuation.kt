/*
 * Suspend wrapper that calls the scope's writeData with a null argument.
 */
package unnamed

import androidx.datastore.core.okio.OkioWriteScope

/**
 * Continuation that resumes [OkioWriteScope.writeData].
 */
private class FileWriteContinuation(private val scope: OkioWriteScope<Any?>) {
    suspend fun invoke() = scope.writeData(null)
}
