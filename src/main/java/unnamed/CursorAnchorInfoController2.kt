/*
 * Builds a CursorAnchorInfo from the current text field value, index mapping, layout result and
 * bounds, and sends it to the input method manager for the view. Callers fill the nullable fields
 * and include flags beforehand. sendCursorAnchorInfo does nothing until all of these are set and
 * the input method is active. Each send takes the transform from matrixConsumer, shifts it by the
 * decoration box, and converts it into a reused Android matrix.
 */
package unnamed

import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.foundation.text.input.internal.build
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

class CursorAnchorInfoController2(
    val matrixConsumer: (Matrix) -> Unit,
    val viewBridge: ViewBridge
) {
    var monitoringEnabled = false
    var textFieldValue: TextFieldValue? = null
    var textLayoutResult: TextLayoutResult? = null
    var offsetMapping: IndexMapper? = null
    var innerBounds: Rect? = null
    var decorationBounds: Rect? = null
    var includeInsertionMarker = false
    var includeCharacterBounds = false
    var includeEditorBounds = false
    var includeLineBounds = false
    var updateScheduled = false
    val lock = Any()
    val infoBuilder = CursorAnchorInfo.Builder()
    /**
     * Reused across sends and refilled by matrixConsumer each time.
     */
    val matrixValues = Matrix()
    val androidMatrix = android.graphics.Matrix()

    /**
     * Returns without sending when the input method is inactive for the view or any required field
     * is still null.
     */
    fun sendCursorAnchorInfo() {
        if (
            !(
                (viewBridge as NetworkStatus).inputMethodManager().isActive((viewBridge as NetworkStatus).view as View) &&
                this.textFieldValue != null &&
                this.offsetMapping != null &&
                this.textLayoutResult != null &&
                this.innerBounds != null &&
                this.decorationBounds != null
            )
        ) {
            return
        } else {
            val textFieldValue: TextFieldValue = this.textFieldValue!!
            val indexMapper: IndexMapper = this.offsetMapping!!
            val result = this.textLayoutResult!!
            val innerBounds = this.innerBounds!!
            val decorationBounds = this.decorationBounds!!
            // The matrix is reused, so without this reset the previous send's transform and
            // translation would stack up.
            matrixValues.reset()
            this.matrixConsumer.invoke(matrixValues)

            // Move the origin to the decoration box before converting to an Android matrix
            val decorationBoundsLeft = -decorationBounds.left
            // A decoration box whose top-left corner is at (12, 40) adds a translation of (-12,
            // -40).
            matrixValues.translate(decorationBoundsLeft, -decorationBounds.top, 0.0f)
            CommonUtils2.toColumnMajor(androidMatrix, matrixValues)
            val cursorAnchorInfo = infoBuilder.build(
                textFieldValue,
                indexMapper,
                result,
                androidMatrix,
                innerBounds,
                decorationBounds,
                includeInsertionMarker,
                includeCharacterBounds,
                includeEditorBounds,
                includeLineBounds
            )
            (viewBridge as NetworkStatus).inputMethodManager().updateCursorAnchorInfo(
                (viewBridge as NetworkStatus).view as View,
                cursorAnchorInfo
            )
            // updateScheduled is cleared only after a send. An early return leaves it as it was.
            updateScheduled = false
        }
    }
}
