package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Clears focus as soon as any pointer in the event is pressed.
internal suspend fun AwaitPointerEventScope.clearFocusOnPointer(focusManager: FocusManager) {
    // The Main pass runs after the Initial pass; force = false lets a focused node keep focus if
    // it refuses release.
    val event = awaitPointerEvent(PointerEventPass.Main)
    if (event.changes.any { it.pressed }) {
        focusManager.clearFocus(force = false)
    }
}
