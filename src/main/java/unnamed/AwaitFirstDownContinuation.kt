/*
 * Suspends in a pointer input scope until the first down event arrives, using the given
 * consumption requirement and event pass.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun awaitFirstDownContinuation(
    awaiter: AwaitPointerEventScope,
    requireUnconsumed: Boolean,
    pass: PointerEventPass,
) = awaiter.awaitFirstDown(requireUnconsumed, pass)
