/*
 * Holds one shared cubic Bezier easing curve, built once when the class loads.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class EasingDefaults {
    public static final CubicBezierEasing standardEasing;

    static {
        standardEasing = new CubicBezierEasing(0.1f, 0.1f, 0f, 1f);
    }
}
