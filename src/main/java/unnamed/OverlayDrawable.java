/*
 * A contract for elements that draw into an overlay and each report a z-index.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface OverlayDrawable {
    void drawInOverlay(DrawScope drawScope);

    float getZIndex();
}
