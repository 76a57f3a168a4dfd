/*
 * Holds the drawing's state and applies each drawing action to it as an immutable copy published
 * through a StateFlow. Strokes follow a fixed order: NewPathStart creates an empty current path,
 * Draw appends points to it, and PathEnd moves it into the finished list. Draw and PathEnd do
 * nothing while there is no current path. Undo and Redo move the last stroke between paths and
 * undone as two stacks. saveDrawing runs saveBitmapToPng off the main thread and hands its result
 * to a callback.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DrawingAction
import unnamed.DrawingState
import unnamed.PathData

class DrawingViewModel : ViewModel() {
    /**
     * Starts black, with no strokes, no stroke in progress and nothing to redo.
     */
    private val _state = MutableStateFlow(
        DrawingState(
            color = Color.Black,
            currentPath = null,
            paths = emptyList(),
            undone = emptyList()
        )
    )
    val state: StateFlow<DrawingState> = _state.asStateFlow()

    private fun onClearCanvasClick() {
        // Cleared paths are not pushed onto undone, so neither Undo nor Redo can bring them back.
        _state.update {
            it.copy(
                currentPath = null,
                paths = emptyList(),
                undone = emptyList()
            )
        }
    }

    private fun onDraw(offset: Offset) {
        // A Draw that arrives without a NewPathStart before it is dropped here.
        val currentContent = state.value.currentPath ?: return
        _state.update {
            it.copy(
                currentPath = currentContent.copy(
                    path = currentContent.path + offset
                )
            )
        }
    }

    /**
     * The new stroke takes the state's current colour and has no points yet, so its first Draw
     * position becomes its starting point.
     */
    private fun onNewPathStart() {
        _state.update {
            it.copy(
                currentPath = PathData(
                    id = System.currentTimeMillis().toString(),
                    color = it.color,
                    path = emptyList()
                )
            )
        }
    }

    private fun onPathEnd() {
        val currentContent = state.value.currentPath ?: return
        // Committing a stroke empties undone, so the redo history is lost once a new stroke is
        // finished.
        _state.update {
            it.copy(
                currentPath = null,
                paths = it.paths + currentContent,
                undone = emptyList()
            )
        }
    }

    private fun onRedo() {
        _state.update {
            val undone = it.undone
            if (undone.isNotEmpty()) {
                it.copy(
                    paths = it.paths + undone.last(),
                    undone = undone.dropLast(1)
                )
            } else {
                it
            }
        }
    }

    /**
     * Example: paths [A, B] with undone [] become paths [A] with undone [B], and a Redo then
     * restores [A, B]. With no paths, the state is returned unchanged.
     */
    private fun onUndo() {
        _state.update {
            val paths = it.paths
            if (paths.isNotEmpty()) {
                it.copy(
                    paths = paths.dropLast(1),
                    undone = it.undone + paths.last()
                )
            } else {
                it
            }
        }
    }

    fun onAction(action: DrawingAction) {
        when (action) {
            DrawingAction.ClearCanvas -> onClearCanvasClick()
            is DrawingAction.Draw -> onDraw(action.offset)
            DrawingAction.NewPathStart -> onNewPathStart()
            DrawingAction.PathEnd -> onPathEnd()
            DrawingAction.Undo -> onUndo()
            DrawingAction.Redo -> onRedo()
        }
    }

    /**
     * The bitmap is saved on the IO dispatcher, and onFileSaved then runs in viewModelScope, which
     * is on the main thread. The job is cancelled if the view model is cleared first.
     */
    fun saveDrawing(context: Context, bitmap: Bitmap, onFileSaved: (File?) -> Unit){
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) { saveBitmapToPng(context, bitmap) }
            onFileSaved(file)
        }
    }
}
