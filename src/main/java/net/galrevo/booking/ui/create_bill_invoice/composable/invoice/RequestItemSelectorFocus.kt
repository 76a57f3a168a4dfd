/*
 * Suspends through two awaited frames and only then requests focus on the given FocusRequester.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.android.awaitFrame

suspend fun awaitFramesThenRequestFocus(
    itemSelectorFocusRequester: FocusRequester
) {
    repeat(2) {
        awaitFrame() // wait two frames before requesting focus
    }
    itemSelectorFocusRequester.requestFocus()
}
