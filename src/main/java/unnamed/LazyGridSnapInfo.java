/*
 * Exposes a LazyGridState's layout info as snap layout data: the visible item count, the first and
 * last visible indexes, whether anything is visible and the total item count.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.LazyGridSnapLayoutInfoProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfoKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class LazyGridSnapInfo implements SnapLayoutInfo {
    public final LazyGridState state;

    public LazyGridSnapInfo(LazyGridState lazyGridState) {
        this.state = lazyGridState;
    }

    @Override
    public final int getVisibleItemCount() {
        LazyGridState lazyGridState = this.state;
        if (lazyGridState.getLayoutInfo().getVisibleItemsInfo().isEmpty()) {
            return 0;
        }
        // Estimates how many lines fit. A viewport of 1000 with an average line of 300 gives 3,
        // and a viewport of 200 with 300 gives 0, which is raised to 1.
        int singleAxisViewportSize = LazyGridSnapLayoutInfoProviderKt.getSingleAxisViewportSize(lazyGridState.getLayoutInfo());
        int visibleLinesAverageMainAxisSize = LazyGridLayoutInfoKt.visibleLinesAverageMainAxisSize(lazyGridState.getLayoutInfo());
        // A zero average would divide by zero, so one is returned instead.
        if (visibleLinesAverageMainAxisSize == 0) {
            return 1;
        }
        return kotlin.ranges.RangesKt.coerceAtLeast(singleAxisViewportSize / visibleLinesAverageMainAxisSize, 1);
    }

    @Override
    public final int getFirstVisibleItemIndex() {
        return this.state.getFirstVisibleItemIndex();
    }

    @Override
    public final int getLastVisibleItemIndex() {
        // Kotlin's last throws NoSuchElementException on an empty list, so callers should check
        // getHasVisibleItems first.
        return ((IndexedEntry)kotlin.collections.CollectionsKt.last(this.state.getLayoutInfo().getVisibleItemsInfo())).getIndex();
    }

    @Override
    public final boolean getHasVisibleItems() {
        return !this.state.getLayoutInfo().getVisibleItemsInfo().isEmpty();
    }

    @Override
    public final int getItemCount() {
        return this.state.getLayoutInfo().getTotalItemsCount();
    }
}
