/*
 * Supplies an InnerShadowRenderer for a given shape, a canvas size passed as a long, a layout
 * direction, a density and a shadow.
 */
package unnamed;

import androidx.compose.ui.graphics.shadow.InnerShadowRenderer;
import androidx.compose.ui.graphics.shadow.Shadow;
import androidx.compose.ui.unit.Density;

public interface InnerShadowRendererFactory {
    InnerShadowRenderer obtainInnerShadowRenderer_eZhPAX0(Shape shape, long canvasSize, LayoutDirection layoutDirection, Density density, Shadow shadow);
}
