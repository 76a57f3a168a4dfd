/*
 * Wraps an enabled flag and a block as a no-argument function that passes both to a helper picked
 * by kind. Kind 0 goes to ContextMenuUiKt.d and any other kind to
 * DiscountTextFieldKt.invokeIfNotDisabled; the helper's result is returned.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.discount.DiscountTextFieldKt;

public final class DelegatingInvoker implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function0 block;

    public DelegatingInvoker(int i, boolean z, Function0 function0) {
        this.kind = i;
        this.enabled = z;
        this.block = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContextMenuUiKt.d(this.enabled, this.block);
            default:
                return DiscountTextFieldKt.invokeIfNotDisabled(this.enabled, this.block);
        }
    }
}
