/*
 * Two-argument composable callback that takes one of two shapes. The first captures a
 * CustomerFragment and a partner to render the SMS sheet; the second captures a callback and a
 * state holder to build the SMS toggle row. The untyped extra and state fields hold different
 * types per shape, and mode records which constructor ran so invoke can cast them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.customer.RemainingSmsSheetKt;

public final class FragmentSheetAction implements Function2 {
    public final int mode;
    public final Object extra;
    public final boolean dismissable;
    public final boolean expanded;
    public final Object state;

    /**
     * Sets mode 0. For invoke's casts to succeed, extra must stay a CustomerFragment and state a
     * PartnerDto2.
     */
    public FragmentSheetAction(CustomerFragment fragment, boolean dismissable, boolean expanded, PartnerDto2 partner) {
        this.mode = 0;
        this.extra = fragment;
        this.dismissable = dismissable;
        this.expanded = expanded;
        this.state = partner;
    }

    /**
     * Sets mode 1, with extra holding the Function1 and state the ValueWithSetter.
     */
    public FragmentSheetAction(boolean dismissable, boolean expanded, Function1 callback, ValueWithSetter state) {
        this.mode = 1;
        this.dismissable = dismissable;
        this.expanded = expanded;
        this.extra = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object renderSmsSheet;
        Object buildSmsToggleRow;
        switch (this.mode) {
            case 0:
                // The first argument must be the Composer and the second a non-null Integer.
                renderSmsSheet = CustomerFragment.renderSmsSheet((CustomerFragment) this.extra, this.dismissable, this.expanded, (PartnerDto2) this.state, (Composer) obj, ((Integer) obj2).intValue());
                return renderSmsSheet;
            default:
                buildSmsToggleRow = RemainingSmsSheetKt.buildSmsToggleRow(this.dismissable, this.expanded, (Function1) this.extra, (ValueWithSetter) this.state, (Composer) obj, ((Integer) obj2).intValue());
                return buildSmsToggleRow;
        }
    }
}
