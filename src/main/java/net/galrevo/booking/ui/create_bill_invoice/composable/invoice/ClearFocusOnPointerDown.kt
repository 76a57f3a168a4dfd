/*
 * Awaits one pointer event in the main pass and clears focus, without forcing it, when any pointer
 * in it is pressed; each call handles only that event.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.clearFocusOnPointerDown(focusManager: FocusManager) {
    awaitPointerEventScope {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.any { it.pressed }) {
            focusManager.clearFocus(false)
        }
    }
}
