package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import unnamed.FocusManager
import unnamed.PointerEventPass
import unnamed.PointerInputScope

/**
 * Reads one pointer event per call on the Main pass; loop externally to keep watching.
 */
suspend fun PointerInputScope.clearFocusOnPointerDown(focusManager: FocusManager) {
    awaitPointerEventScope {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Focus is cleared if any pointer in the event is pressed.
        if (event.changes.any { it.pressed }) {
            focusManager.clearFocus(false)
        }
    }
}
