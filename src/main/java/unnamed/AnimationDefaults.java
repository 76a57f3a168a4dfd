/*
 * Holds one shared animation spec, built once at class load from fixed parameters and the Rect
 * visibility threshold.
 */
package unnamed;

import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.geometry.Rect;

public abstract class AnimationDefaults {
    public static final AnimationSpecWrapper defaultSpring = androidx.compose.animation.core.a_2.c(
            0.0f, 400.0f, 1, VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
}
