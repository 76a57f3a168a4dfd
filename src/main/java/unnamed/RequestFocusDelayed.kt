/*
 * Suspending helpers that wait 300 milliseconds and then request focus; the nullable variant
 * returns at once without waiting.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun FocusRequester.requestFocusAfterDelay() {
    // If the coroutine is cancelled during the wait, the focus request is skipped.
    delay(300)
    this.requestFocus()
}
suspend fun FocusRequester?.requestFocusIfPresentAfterDelay() {
    this ?: return
    delay(300)
    this.requestFocus()
}

suspend fun FocusRequester.requestFocusAfterDurationDelay() {
    delay(300.toDuration(DurationUnit.MILLISECONDS))
    this.requestFocus()
}
