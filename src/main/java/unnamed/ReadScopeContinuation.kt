/*
 * Forwards one suspend call to the Okio storage connection's readScope with null and returns its
 * result.
 */
package unnamed

import androidx.datastore.core.okio.OkioStorageConnection

class ReadScopeContinuation(
    private val connection: OkioStorageConnection
) {
    suspend fun invokeSuspend(): Any? {
        return connection.readScope(null);
    }
}
