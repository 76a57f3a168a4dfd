/*
 * Calls awaitAllPointersUpWithSlopDetection with null for all three of its arguments.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection

class AwaitAllPointersUpContinuation {
    suspend fun resume() = awaitAllPointersUpWithSlopDetection(null, null, null)
}
