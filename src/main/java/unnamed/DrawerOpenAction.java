/*
 * Zero-argument action that hands a coroutine scope, a FocusManager and a DrawerState to a screen
 * helper. Kind 0 goes to CreateInvoiceScreenKt.launchDrawerOpen and any other kind to
 * OnBoardingInvoiceScreenKt.onMenuIconClick.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;

public final class DrawerOpenAction implements Function0 {
    public final DrawerState drawerState;
    public final int kind;
    /**
     * Holds a FocusManager, which both targets take as their second argument.
     */
    public final FocusManager onDismiss;
    public final CoroutineScope scope;

    public DrawerOpenAction(final CoroutineScope scope, final FocusManager onDismiss, final DrawerState drawerState, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.drawerState = drawerState;
    }

    /**
     * Returns the chosen helper's result; the same three stored values go to either helper in the
     * same order.
     */
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final FocusManager onDismiss = this.onDismiss;
        final DrawerState drawerState = this.drawerState;
        switch (kind) {
            case 0:
                return CreateInvoiceScreenKt.launchDrawerOpen(this.scope, onDismiss, drawerState);
            default:
                return OnBoardingInvoiceScreenKt.onMenuIconClick(this.scope, onDismiss, drawerState);
        }
    }
}
