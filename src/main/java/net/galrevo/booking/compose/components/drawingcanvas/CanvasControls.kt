/*
 * Renders a white card holding three icon buttons for erasing, undoing and redoing on a drawing
 * canvas. It keeps no state of its own. Each button calls the caller's lambda directly, so the
 * caller decides what erase, undo and redo actually change.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.StatusColors

/**
 * The modifier applies only to the outer card; the inner grid always gets its own fixed 4 dp
 * padding. Clicks pass no arguments and are not debounced, so a rapid double tap calls the
 * callback twice.
 */
@Composable
fun CanvasControls(
    onErase: () -> Unit,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container stays white whatever the app theme is, while the icon tint comes from the
    // shared status colour.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(),
    ) {
        // Eraser, undo and redo buttons side by side in a single row
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
        ) {
            // With GridCells.Fixed(3) and exactly three items, the buttons fill one row and each
            // cell takes a third of the width. A fourth item would wrap onto a second row.
            item {
                // The box fills its whole cell so that centering puts each button in the middle of
                // its third rather than at the cell's start.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    IconButton(
                        onClick = onErase,
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        // The eraser comes from an app drawable, while undo and redo use Material
                        // vectors. All three icons are 24 dp with the same tint.
                        Icon(
                            painter = painterResource(R.drawable.eraser),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = StatusColors.iconTint,
                        )
                    }
                }
            }
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    IconButton(
                        onClick = onUndo,
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        // Auto-mirrored icons flip horizontally in right-to-left layouts, so the
                        // arrow keeps pointing the way the reading direction expects.
                        Icon(
                            Icons.AutoMirrored.Filled.Undo, contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = StatusColors.iconTint,
                        )
                    }
                }
            }
            // The grid follows layout direction, so redo sits rightmost in left-to-right layouts
            // and leftmost in right-to-left ones.
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    IconButton(
                        onClick = onRedo,
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.Redo, contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = StatusColors.iconTint,
                        )
                    }
                }
            }
        }
    }
}
