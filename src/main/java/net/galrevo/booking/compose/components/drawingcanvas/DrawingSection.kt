/*
 * Lays out the drawing area as a square, rounded card that holds DrawingCanvas, with
 * CanvasControls below it. Canvas gestures go straight to DrawingViewModel.onAction. The undo,
 * redo and erase callbacks send Undo, Redo and ClearCanvas. The section redraws from the view
 * model's collected state after each change.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.DrawingAction

@Composable
fun DrawingSection(
    modifier: Modifier = Modifier,
    viewModel: DrawingViewModel = viewModel()
) {
    // Collecting the StateFlow makes every state update recompose this section, and that is how
    // each new point reaches the canvas.
    val state by viewModel.state.collectAsState()
    // The 12dp padding is applied before the caller's modifier, so it stays outside anything the
    // caller adds.
    Column(
        modifier = Modifier
            .padding(12.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top
    ) {
        // Full width with a 1:1 ratio, width tried first, makes the card square. A 360dp-wide slot
        // gives a card about 360dp tall when the height constraint allows it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f, matchHeightConstraintsFirst = false)
                .fillMaxHeight(0.5f)
                .padding(bottom = 8.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 0.dp,
            )
        ) {
            DrawingCanvas(
                paths = state.paths,
                currentPath = state.currentPath,
                onAction = viewModel::onAction,
                modifier = Modifier.fillMaxSize()
            )
        }
        CanvasControls(
            onUndo = {
                viewModel.onAction(DrawingAction.Undo)
            },
            onRedo = {
                viewModel.onAction(DrawingAction.Redo)
            },
            onErase = {
                viewModel.onAction(DrawingAction.ClearCanvas)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        )
    }
}
