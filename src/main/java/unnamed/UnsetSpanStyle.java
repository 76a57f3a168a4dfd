/*
 * A stateless singleton style that reports no brush, the Unspecified color and NaN alpha, so every
 * property reads as unset.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class UnsetSpanStyle implements androidx.compose.ui.text.style.a_2 {
    public static final UnsetSpanStyle INSTANCE = new UnsetSpanStyle();

    @Override
    public final BrushPainter getBrush() {
        return null;
    }

    @Override
    public final long getColor_0d7_KjU() {
        return Color.Companion.getUnspecified_0d7_KjU();
    }

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }
}
