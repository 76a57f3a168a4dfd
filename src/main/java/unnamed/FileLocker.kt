/*
 * Acquires an exclusive lock on a file stream's channel, retrying with growing delays while
 * locking reports a deadlock.
 */
package unnamed

import androidx.datastore.core.MultiProcessCoordinator

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock

import kotlinx.coroutines.delay

internal class FileLocker {
    suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
        var waitMillis = MultiProcessCoordinator.INITIAL_WAIT_MILLIS

        while (waitMillis <= MultiProcessCoordinator.MAX_WAIT_MILLIS) {
            try {
                return stream.channel.lock()
            } catch (e: IOException) {
                // Only the coordinator's deadlock message triggers a retry; any other I/O error is
                // rethrown at once.
                if (
                    e.message?.contains(MultiProcessCoordinator.DEADLOCK_ERROR_MESSAGE) == true
                ) {
                    delay(waitMillis)
                    // Doubling ends the loop once the wait exceeds the maximum wait.
                    waitMillis *= 2
                } else {
                    throw e
                }
            }
        }

        // After the retries run out, one last attempt is made, and its exception goes to the
        // caller.
        return stream.channel.lock()
    }
}
