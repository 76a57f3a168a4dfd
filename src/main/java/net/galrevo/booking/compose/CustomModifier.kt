/*
 * Draws a composable through a GraphicsLayer held by a CaptureController: the content is recorded
 * into that layer and then drawn from it. rememberCaptureController keeps one controller across
 * recompositions.
 */
package net.galrevo.booking.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import unnamed.CaptureController

fun Modifier.capturable(
    controller: CaptureController
) = this.drawWithContent {
    // Records the content into the controller's layer, then draws that layer.
    controller.layer.record { this@drawWithContent.drawContent() }
    drawLayer(controller.layer)
}

@Composable
fun rememberCaptureController(): CaptureController {
    val graphicsLayer = rememberGraphicsLayer()
    // Keyed on the layer, so a new controller is created only when rememberGraphicsLayer returns a
    // different layer.
    return remember(graphicsLayer) { CaptureController(graphicsLayer) }
}
