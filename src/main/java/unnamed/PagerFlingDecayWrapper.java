/*
 * Adjusts the distance returned by a delegate ValueInterpolationHelper so it lands on page
 * boundaries of the PagerState. Small or non-overflowing results settle the current page; larger
 * ones are rounded out to whole pages.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import kotlin.ranges.RangesKt;

public final class PagerFlingDecayWrapper implements ValueInterpolationHelper {
    public final ValueInterpolationHelper delegate;
    public final PagerState pagerState;

    public PagerFlingDecayWrapper(PagerState pagerState, ValueInterpolationHelper delegate) {
        this.pagerState = pagerState;
        this.delegate = delegate;
    }

    @Override
    public final float computeOverflow(float initialValue, float velocity, float animationDuration) {
        float overflow = delegate.computeOverflow(initialValue, velocity, animationDuration);
        float start = 0.0F;
        float end = 0.0F;
        // For a positive initialValue, overflow means initialValue + velocity exceeds
        // animationDuration. Otherwise it means the sum reaches 0 or below.
        boolean isOverflowing = initialValue > 0.0F ? initialValue + velocity > animationDuration : initialValue + velocity <= 0.0F;
        if (Math.abs(overflow) == 0.0F || !isOverflowing) {
            // Without overflow the current page is settled. An offset below 0.000001 counts as
            // already aligned and needs no movement.
            if (Math.abs(pagerState.getFirstVisiblePageOffset$foundation()) < 0.000001) {
                return 0.0F;
            }
            end = pagerState.getFirstVisiblePageOffset$foundation() * -1.0F;
            // After a forward scroll the target is the next page's start. The result is clamped to
            // plus or minus animationDuration.
            end = pagerState.getLastScrolledForward() ? end + pagerState.getPageSizeWithSpacing$foundation() : end;
            return RangesKt.coerceIn(end, -animationDuration, animationDuration);
        }

        end = pagerState.getFirstVisiblePageOffset$foundation() * -1.0F;
        start = end;
        // Steps whole pages from the current page start until the overflow is passed. Offset 30,
        // page size 100 and overflow 250 give -30, 70, 170, then 270.
        while (overflow > 0.0F && start < overflow) {
            start += pagerState.getPageSizeWithSpacing$foundation();
        }
        while (overflow < 0.0F && start > overflow) {
            start -= pagerState.getPageSizeWithSpacing$foundation();
        }
        end = start;

        return end;
    }
}
