/*
 * Adapts a captured three-argument content lambda to a four-argument slot function, and kind
 * chooses which helper receives it. Kinds 0, 1 and 3 pass the item scope, index, composer and
 * change mask to the grid, list and staggered-grid interval content. Kind 2 renders a sticky
 * header inline. Any other kind passes its four arguments to the slot tree helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.tooling.data.SlotTreeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IntervalContentLambda implements ComposeSlotFunction {
    public final Function3 content;
    public final int kind;

    public IntervalContentLambda(Function3 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override // unnamed.ComposeSlotFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return LazyGridIntervalContent.d(this.content, (GridItemScope) obj, ((Integer) obj2).intValue(), (RuntimeComposer) obj3, ((Integer) obj4).intValue());
            case 1:
                return LazyListIntervalContent.f(this.content, (LazyItemScope) obj, ((Integer) obj2).intValue(), (RuntimeComposer) obj3, ((Integer) obj4).intValue());
            case 2:
                LazyItemScope stickyHeader = (LazyItemScope) obj;
                ((Integer) obj2).intValue();
                RuntimeComposer $composer = (RuntimeComposer) obj3;
                int $changed = ((Integer) obj4).intValue();
                // If the caller has not reported whether the scope changed (bits in 6 clear), asks
                // the composer and sets 4 for changed or 2 for unchanged.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(stickyHeader) ? 4 : 2;
                }
                // The first argument is true unless the masked bits equal the unchanged pattern
                // 130; e.g. $changed 4 gives 4 & 131 = 4, so the body runs. If the composer
                // declines, the existing group is kept through skipToGroupEnd.
                if ($composer.shouldExecute(($changed & 131) != 130, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764088514, $changed, -1, "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:122)");
                    }
                    // Forwards only the first parameter's change bits ($changed & 14) to the
                    // content lambda.
                    this.content.invoke(stickyHeader, $composer, Integer.valueOf($changed & 14));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                return LazyStaggeredGridIntervalContent.d(this.content, (StaggeredGridItemScope) obj, ((Integer) obj2).intValue(), (RuntimeComposer) obj3, ((Integer) obj4).intValue());
            default:
                return SlotTreeKt.a(this.content, (SlotTreeGroup) obj, (SlotTreeLocation) obj2, (List) obj3, (List) obj4);
        }
    }
}
