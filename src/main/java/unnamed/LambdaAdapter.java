/*
 * Adapts one of two three-argument calls to Function3, chosen by the selector given at
 * construction. The captured target and flag go in as the first two arguments, and invoke's three
 * arguments are cast to the types that call expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LambdaAdapter implements Function3 {
    public final int selector;
    public final Object target;
    public final boolean flag;

    public LambdaAdapter(Object lambda, boolean z, int i) {
        this.selector = i;
        this.target = lambda;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Selector 0 calls the selection-handle function and unboxes the third argument as an int;
        // any other selector calls the segmented-button measure function. Arguments of the wrong
        // type throw ClassCastException.
        switch (this.selector) {
            case 0:
                return AndroidSelectionHandles_androidKt.f((Function0) this.target, this.flag, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SegmentedButtonKt.d((InvoiceCreationState) this.target, this.flag, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
