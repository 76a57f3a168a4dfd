/*
 * Two-argument composable callback that calls a TabRowDefaults divider or indicator again with the
 * modifier, thickness and color captured at construction. Kind 0 calls Divider_9IZ8Weo and every
 * other kind calls Indicator_9IZ8Weo, each receiving the composer and recomputed change flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TabRowDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabIndicatorLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final TabRowDefaults this$0;
    public final ModifierChain $modifier;
    public final float $thickness;
    public final long $color;
    public final int kind;

    public TabIndicatorLambda(TabRowDefaults this$0, ModifierChain modifier, float thickness, long color, int $changed, int $changed1, int i) {
        // Arity 2 tells the Lambda base that this is a two-argument function.
        super(2);
        this.kind = i;
        this.this$0 = this$0;
        this.$modifier = modifier;
        this.$thickness = thickness;
        this.$color = color;
        this.$$changed = $changed;
        this.$$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int i = 1;
        switch (kind) {
            case 0: {
                GroupComposer composer = (GroupComposer) p1;
                // The incoming flags are read and then overwritten, so they have no effect on the
                // call.
                int intValue = ((Number) p2).intValue();
                // The captured flags, with bit 0 forced on, go through ChangedFlags.update; a
                // captured value of 4 becomes 5 before the update.
                intValue = ChangedFlags.update(TabIndicatorLambda.this.$$changed | i);
                // The second captured flags value is passed through unchanged.
                this.this$0.Divider_9IZ8Weo(this.$modifier, this.$thickness, this.$color, composer, intValue, this.$$changed1);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 ends up here.
            default: {
                GroupComposer composer = (GroupComposer) p1;
                int intValue = ((Number) p2).intValue();
                intValue = ChangedFlags.update(TabIndicatorLambda.this.$$changed | i);
                this.this$0.Indicator_9IZ8Weo(this.$modifier, this.$thickness, this.$color, composer, intValue, this.$$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
