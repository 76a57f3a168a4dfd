/*
 * Suspends inside a pointer-input scope until every pointer is lifted.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class AwaitPointersUpContinuation {
    suspend fun AwaitPointerEventScope.invoke() = awaitAllPointersUp()
}
