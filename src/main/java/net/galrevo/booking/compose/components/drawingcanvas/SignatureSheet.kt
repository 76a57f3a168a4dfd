/*
 * Shows a full-height modal bottom sheet where the user draws a signature in DrawingSection,
 * backed by DrawingViewModel, and then cancels or confirms. Confirming renders the view model's
 * paths at a fixed 1000 by 1000 size into a transparent bitmap and hands it to saveDrawing. When
 * the save callback arrives, the sheet reports the file and then dismisses. If there are no
 * finished strokes, it reports null and stays open.
 */
package net.galrevo.booking.compose.components.drawingcanvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton

@Suppress("UnusedParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun SignatureSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onFileSaved: (File?) -> Unit = {},
) {
    // Skipping the partially expanded state opens the sheet fully, so the drawing area is never
    // shown half hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // viewModel() returns the same instance across recompositions for the same owner. This lets
    // DrawingSection and the confirm button read the same strokes.
    val viewModel:DrawingViewModel = viewModel()
    val context = LocalContext.current

    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        scrimColor = BottomSheetDefaults.ScrimColor.copy(alpha = 0.4f),
        containerColor = Color(0xFFF7F9FC)
    ) {
        Text(
            text = "لطفا با قلم یا انگشت نمونه امضای خود را وارد کنید",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp,start = 16.dp,end = 16.dp),
            style = TextStyle(
                color = Color.Black,
                textAlign = TextAlign.End,
            )
        )
        // DrawingSection writes strokes into the shared view model, and the confirm handler reads
        // them back from there.
        DrawingSection(viewModel = viewModel)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF7F9FC))
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp, top = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancelling only dismisses, so the caller gets no onFileSaved call on this path.
            DebouncedOutlinedButton(
                text = "انصراف",
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f),
            )
            DebouncedButton(
                text = "تایید",
                onClick = {
                    if(viewModel.state.value.paths.isNotEmpty()){
                        // Points are drawn at their raw coordinates on a 1000 by 1000 bitmap with
                        // a 12 pixel stroke. A point at x 1200, for example, falls outside the
                        // bitmap and is cut off.
                        viewModel.saveDrawing(
                            context = context,
                            bitmap = exportDrawingToTransparentBitmap(
                                1000,
                                1000,
                                viewModel.state.value.paths,
                                viewModel.state.value.currentPath,
                                12.0F
                            ),
                            onFileSaved = {
                                onFileSaved(it)
                                onDismiss()
                            }
                        )
                    }else{
                        // Nothing was drawn: report no file
                        onFileSaved(null)
                    }

                },
                modifier= Modifier
                    .weight(1f),
            )
        }
    }
}
