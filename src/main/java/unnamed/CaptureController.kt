package unnamed

import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * Holds the graphics layer that Modifier.capturable records its content into, so the record detail
 * sheet can turn what is drawn into a bitmap for sharing.
 */
class CaptureController(val layer: GraphicsLayer)
