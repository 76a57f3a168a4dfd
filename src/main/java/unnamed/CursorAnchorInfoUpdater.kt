/*
 * Holds the latest text field, offset mapping, layout and bounds state, and pushes it to the input
 * method as a CursorAnchorInfo. sendCursorAnchorInfo returns early if the input method is not
 * active for the host view. Otherwise it builds a screen transform, fills the reused builder,
 * sends the result and clears dirty. All five nullable state fields must be set before that call,
 * or the non-null assertions throw.
 */
package unnamed

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.build

class CursorAnchorInfoUpdater(
    val layoutCoordinates: LayoutCoordinates,
    val inputMethodHost: InputMethodHost
) {
    var dirty = false
    var textFieldValue: TextFieldValue? = null
    var offsetMapping: OffsetMapping? = null
    var textLayoutResult: TextLayoutResult? = null
    var innerBounds: Rect? = null
    var decorationBounds: Rect? = null
    var hasComposition = false
    var showInsertionMarker = false
    var showCharacterBounds = false
    var includeEditorBounds = false
    var includeDecorationBounds = false
    val lock = Any()
    var matrixCallback: (matrix: androidx.compose.ui.graphics.Matrix) -> Unit = {}
    val infoBuilder = CursorAnchorInfo.Builder()
    val matrixValues = androidx.compose.ui.graphics.Matrix()
    val matrix = Matrix()

    fun sendCursorAnchorInfo() {
        // The smart cast gives access to the host's lazy InputMethodManager and view; a host of
        // any other type throws ClassCastException.
        inputMethodHost as CanvasWrapper
        if (!inputMethodHost.inputMethodManagerLazy.value.isActive(inputMethodHost.view)) return

        // The callback starts from an identity matrix and may add its own transform before the
        // local-to-screen mapping is applied.
        matrixValues.reset()
        matrixCallback(matrixValues)

        layoutCoordinates.localToScreen(matrixValues)
        CommonUtils2.toColumnMajor(matrix, matrixValues)

        infoBuilder.build(
            textFieldValue!!,
            offsetMapping!!,
            textLayoutResult!!,
            matrix,
            innerBounds!!,
            decorationBounds!!,
            showInsertionMarker,
            showCharacterBounds,
            includeEditorBounds,
            includeDecorationBounds
        ).also { info -> inputMethodHost.inputMethodManagerLazy.value.updateCursorAnchorInfo(
            inputMethodHost.view, info) }

        // Cleared only after a send, so the early return leaves dirty unchanged.
        dirty = false
    }

}
