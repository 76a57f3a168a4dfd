/*
 * Supplies the animation spec, offset spec, TopAppBarState and enabled flag for a top app bar.
 */
package unnamed;

import androidx.compose.material3.TopAppBarState;

public interface TopAppBarHolder {
    AnimationSpec getAnimationSpec();

    OffsetSpec getOffsetSpec();

    TopAppBarState getState();

    boolean isEnabled();
}
