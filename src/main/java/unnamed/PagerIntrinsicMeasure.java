/*
 * Gives a pager's intrinsic heights from its state: the minimum is always 0 and the maximum is the
 * latest page size including spacing.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Density;

public final class PagerIntrinsicMeasure implements IntrinsicMeasurer {
    public final PagerState pagerState;

    public PagerIntrinsicMeasure(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final int minIntrinsicHeight(Density density, int i) {
        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(Density density, int i) {
        // The density and the int argument are unused, so the result changes only when the state
        // does.
        return this.pagerState.getLatestPageSizeWithSpacing$foundation();
    }
}
