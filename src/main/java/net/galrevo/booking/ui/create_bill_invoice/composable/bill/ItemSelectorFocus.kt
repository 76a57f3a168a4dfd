package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.android.awaitFrame

// Lets two frames pass before the item selector is asked to take focus.
internal suspend fun focusItemSelectorAfterFrames(itemSelectorFocusRequester: FocusRequester) {
    // Requesting focus before the target node is attached throws, so composition and layout get
    // two frames first.
    repeat(2) {
        awaitFrame()
    }
    itemSelectorFocusRequester.requestFocus()
}
