/*
 * Supplies a DropShadowRenderer for an outline shape, a long size, a layout direction, a density
 * and a Shadow style. EMPTY simply aliases SelectionAdjustment.DEFAULT.
 */
package unnamed;

import androidx.compose.ui.graphics.shadow.DropShadowRenderer;
import androidx.compose.ui.graphics.shadow.Shadow;
import androidx.compose.ui.unit.Density;

public interface DropShadowRendererProvider {
    public static final SelectionAdjustment EMPTY = SelectionAdjustment.DEFAULT;

    DropShadowRenderer obtainDropShadowRenderer_eZhPAX0(Shape outline, long size, LayoutDirection layoutDirection, Density density, Shadow style);
}
