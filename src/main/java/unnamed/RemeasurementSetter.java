/*
 * Routes a remeasurement LayoutNode to a lazy scroll state. kind picks the concrete class the
 * stored state is cast to: 0 for a grid, 1 for a list, 2 for a staggered grid and any other value
 * for a pager. The kind must match the state's real type, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.node.LayoutNode;

public final class RemeasurementSetter implements RemeasurementCallback {
    public final int kind;
    public final LazyScrollState state;

    public RemeasurementSetter(LazyScrollState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void setRemeasurement(LayoutNode remeasurement) {
        switch (this.kind) {
            case 0:
                ((LazyGridState)this.state).remeasurement = remeasurement;
                return;
            case 1:
                ((LazyListState)this.state).remeasurement = remeasurement;
                return;
            case 2:
                ((LazyStaggeredGridState)this.state).remeasurement = remeasurement;
                return;
            // A pager goes through its setter; the other three kinds assign the field directly.
            default:
                ((PagerState)this.state).setRemeasurement(remeasurement);
        }
    }
}
