/*
 * Provides three pointer-input entry points for text field selection. Two of them run
 * detectTouchMode and detectCursorHandleDragGestures on the given TextFieldSelectionState. The
 * third runs tap detection with a TapHandler built from that state and selector 1.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private suspend fun PointerInputScope.selectionTouchMode(state: TextFieldSelectionState) {
    with(state) { detectTouchMode() }
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private suspend fun PointerInputScope.selectionCursorHandleDrag(state: TextFieldSelectionState) {
    with(state) { detectCursorHandleDragGestures() }
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private suspend fun PointerInputScope.selectionTap(state: TextFieldSelectionState) {
    detectTapGestures(onTap = TapHandler(state, 1))
}
