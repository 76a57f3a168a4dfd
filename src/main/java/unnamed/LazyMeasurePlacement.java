/*
 * A one-argument callback that takes a Placeable.PlacementScope. It passes two stored item lists
 * and a reverseLayout flag to a static function of LazyGridMeasureKt when kind is 0, or of
 * LazyListMeasureKt for any other kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasurePlacement implements Function1 {
    public final int kind;
    public final List firstItems;
    public final List secondItems;
    public final boolean reverseLayout;

    public LazyMeasurePlacement(List list, List list2, boolean z, int i) {
        this.kind = i;
        this.firstItems = list;
        this.secondItems = list2;
        this.reverseLayout = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a PlacementScope; anything else throws ClassCastException before
        // either function runs.
        switch (this.kind) {
            case 0:
                boolean z = this.reverseLayout;
                return LazyGridMeasureKt.b(this.firstItems, this.secondItems, z, (Placeable.PlacementScope) obj);
            default:
                boolean z2 = this.reverseLayout;
                return LazyListMeasureKt.d(this.firstItems, this.secondItems, z2, (Placeable.PlacementScope) obj);
        }
    }
}
