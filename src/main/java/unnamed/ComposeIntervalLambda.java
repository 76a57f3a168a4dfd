/*
 * Adapts three composable item callbacks to one three-argument function. The stored kind picks
 * which static routine receives the content, index, scope, composer and change flags. Kinds 0 and
 * 1 treat the content as a ComposeSlotFunction and the scope as a grid or list item scope. Any
 * other kind treats the content as a Function0 and the scope as a ColumnWeightScope.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.create_bill_invoice.composable.section.TwentySubscriptionDialogKt;

public final class ComposeIntervalLambda implements Function3 {

    public final int kind;
    public final Object content;
    public final int index;

    /**
     * This constructor always sets kind 2, so invoke takes the default branch and content is cast
     * back to Function0.
     */
    public ComposeIntervalLambda(int index, Function0 function0) {
        this.kind = 2;
        this.index = index;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The change flags arrive boxed as an Integer and are unboxed before the call.
                return LazyGridIntervalContent.f((ComposeSlotFunction) this.content, this.index, (LazyGridItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return LazyListIntervalContent.d((ComposeSlotFunction) this.content, this.index, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TwentySubscriptionDialogKt.subscriptionCardContent(this.index, (Function0) this.content, (ColumnWeightScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Kind 0 sends the slot function to the grid routine and kind 1 to the list routine. Any other
     * kind would cast this content to Function0.
     */
    public ComposeIntervalLambda(ComposeSlotFunction slotFunction, int index, int kind) {
        this.kind = kind;
        this.content = slotFunction;
        this.index = index;
    }
}
