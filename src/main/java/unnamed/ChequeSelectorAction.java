/*
 * Zero-argument function that forwards a cheque-input confirmation to one of two ChequeSelectorKt
 * helpers, chosen by kind. Both helpers get the stored enabled flag, click callback, selection
 * callback and selected-state holder in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;

public final class ChequeSelectorAction implements Function0 {
    /**
     * Chooses the target in invoke: 0 means confirmChequeInput, and every other value, negative
     * ones included, means confirmChequeInputWithReset.
     */
    public final int kind;
    public final boolean enabled;
    public final Function1 onSelected;
    public final ValueWithSetter selectedState;
    public final Function0 onClick;

    public ChequeSelectorAction(final boolean enabled, final Function0 onClick, final Function1 onSelected, final ValueWithSetter selectedState, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelected = onSelected;
        this.selectedState = selectedState;
    }

    /**
     * Returns whatever the chosen helper returns, unchanged.
     */
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Function1 onSelected = this.onSelected;
        final ValueWithSetter selectedState = this.selectedState;
        switch (kind) {
            case 0:
                return ChequeSelectorKt.confirmChequeInput(this.enabled, this.onClick, onSelected, selectedState);
            default:
                return ChequeSelectorKt.confirmChequeInputWithReset(this.enabled, this.onClick, onSelected, selectedState);
        }
    }
}
