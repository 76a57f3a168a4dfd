/*
 * Adapts a LazyGridState to the LazyListScroller interface by delegating each call to the grid
 * state or to shared helpers, so grid code can be driven through that interface.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import sh.calvin.reorderable.ReorderableLazyGridKt;

public final class GridCollectionAdapter implements LazyListScroller {
    public final LazyGridState gridState;

    public GridCollectionAdapter(LazyGridState gridState) {
        this.gridState = gridState;
    }

    @Override
    public final void scrollToItem(int index, int scrollOffset) {
        // Uses a request rather than a suspending scroll, so this returns at once without waiting
        // for the scroll.
        this.gridState.requestScrollToItem(index, scrollOffset);
    }

    @Override
    public final Object animateScrollBy(float distance, AnimationSpecWrapper animationSpec, ReorderableDragStartContinuation frame) {
        // Suspends through the continuation argument; the return value is the suspend result or a
        // suspension marker.
        return ChannelFactory.animateScrollBy(this.gridState, distance, animationSpec, frame);
    }

    @Override
    public final LazyLayoutInfo getLayoutInfo() {
        // Converts the grid layout info into the collection form that the interface expects.
        return ReorderableLazyGridKt.toLazyCollectionLayoutInfo(this.gridState.getLayoutInfo());
    }

    @Override
    public final int getFirstVisibleItemIndex() {
        return this.gridState.getFirstVisibleItemIndex();
    }

    @Override
    public final int getFirstVisibleItemScrollOffset() {
        return this.gridState.getFirstVisibleItemScrollOffset();
    }
}
