/*
 * Lazy metric reader over a LazyListState: kind 2 returns the layout orientation, and every other
 * kind returns five percent of the main-axis viewport size. Each call reads from the current
 * layout info, so the result follows the list's latest layout.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

import sh.calvin.reorderable.ReorderableLazyListKt;

public final class ReorderableListMetricFunction extends Lambda implements Function0 {
    public final int kind;
    public final LazyListState lazyListState;

    public ReorderableListMetricFunction(LazyListState lazyListState, int i) {
        super(0);
        this.kind = i
        ;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, a main-axis viewport of 800 gives 40.0; the float result is boxed
                // before it is returned.
                return ReorderableLazyListKt.getMainAxisViewportSize(this.lazyListState.getLayoutInfo()) * 0.05f;
            case 1:
                return ReorderableLazyListKt.getMainAxisViewportSize(this.lazyListState.getLayoutInfo()) * 0.05f;
            case 2:
                return this.lazyListState.getLayoutInfo().getOrientation();
            default:
                return ReorderableLazyListKt.getMainAxisViewportSize(this.lazyListState.getLayoutInfo()) * 0.05f;
        }
    }


}
