package unnamed

import androidx.compose.ui.geometry.Offset

/** What the signature canvas and its controls ask DrawingViewModel to do. */
sealed interface DrawingAction {
    data object ClearCanvas : DrawingAction
    data class Draw(val offset: Offset) : DrawingAction
    data object NewPathStart : DrawingAction
    data object PathEnd : DrawingAction
    data object Undo : DrawingAction
    data object Redo : DrawingAction
}
