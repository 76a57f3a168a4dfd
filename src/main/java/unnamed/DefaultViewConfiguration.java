/*
 * Supplies fixed gesture thresholds to Compose: a double tap needs its second tap 40 to 300 ms
 * after the first, a long press fires after 400 ms, touch slop is 16, and the minimum touch target
 * size is zero.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.DpSize;

public final class DefaultViewConfiguration implements ViewConfiguration {
    @Override
    public final long getDoubleTapMinTimeMillis() {
        return 40L;
    }

    @Override
    public final long getDoubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long getLongPressTimeoutMillis() {
        return 400L;
    }

    @Override
    public final float getTouchSlop() {
        return 16f;
    }

    @Override
    public final long getMinimumTouchTargetSize_MYxV2XQ() {
        return DpSize.Zero;
    }
}
