/*
 * Adapts one of two product-record composables to Function2. Both are bound to a stored
 * InvoiceCreationState and receive the composer and an Integer from each call. Kind 0 renders
 * DescriptionText, and any other kind renders ShowTitleText.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.product_record.EnterProductComposableKt;
import net.galrevo.booking.ui.product_record.ExitProductComposableKt;

public final class DispatchFunction2 implements Function2 {
    public final int kind;
    public final InvoiceCreationState state;

    public DispatchFunction2(int kind, InvoiceCreationState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = kind;
        CompositionComposer composer = (CompositionComposer) p1;
        // A null p2 fails on unboxing, and any other type throws ClassCastException.
        int changed = (Integer) p2;
        InvoiceCreationState st = state;
        switch (k) {
            case 0: return EnterProductComposableKt.DescriptionText(st, composer, changed);
            default: return ExitProductComposableKt.ShowTitleText(st, composer, changed);
        }
    }
}
