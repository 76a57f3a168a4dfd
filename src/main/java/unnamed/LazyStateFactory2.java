/*
 * Creates a new lazy scrolling state each time invoke is called, using the stored index and
 * offset. kind picks the state: 0 gives a lazy grid state, 1 a lazy list state, and any other
 * value a staggered grid state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory2 implements Function0 {
    public final int index;
    public final int offset;
    public final int kind;

    public LazyStateFactory2(final int index, final int offset, final int kind) {
        this.kind = kind;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Object gridState = LazyGridStateKt.createLazyGridState(index, this.offset);
                return gridState;
            }
            case 1: {
                final Object listState = LazyListStateKt.createLazyListState(index, this.offset);
                return listState;
            }
            // Every kind other than 0 and 1 lands here, so for example kind 2 or -1 both produce a
            // staggered grid state.
            default: {
                final Object staggeredGridState = LazyStaggeredGridStateKt.createLazyStaggeredGridState(index, this.offset);
                return staggeredGridState;
            }
        }
    }
}
