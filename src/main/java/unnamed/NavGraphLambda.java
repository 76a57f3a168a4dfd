/*
 * Wraps one of four navigation calls as a Function1, all using the stored NavController2, and
 * returns the call's result as is. Modes 1 and 2 expect a NavGraphBuilder. Mode 0 and any other
 * mode expect a Boolean that is passed to a navigateToAddNewProduct function.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceNavigationKt;
import net.galrevo.booking.ui.onboarding_invocie.activity.OnBoardingInvoiceNavigationKt;

public final class NavGraphLambda implements Function1 {

    public final int mode;
    public final NavController2 state;

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // A null or non-Boolean argument fails on the cast or on unboxing.
                boolean analytics = ((Boolean) p1).booleanValue();
                return BillInvoiceNavigationKt.navigateToAddNewProduct(this.state, analytics);
            case 1:
                NavGraphBuilder builder = (NavGraphBuilder) p1;
                return OnBoardingInvoiceNavigationKt.addComposeDestinations(this.state, builder);
            case 2:
                NavGraphBuilder builder2 = (NavGraphBuilder) p1;
                return OnBoardingInvoiceNavigationKt.buildInvoiceNavGraph(this.state, builder2);
            default:
                boolean analytics2 = ((Boolean) p1).booleanValue();
                return OnBoardingInvoiceNavigationKt.navigateToAddNewProduct(state, analytics2);
        }
    }

    public NavGraphLambda(NavController2 navController, int mode) {
        super();
        this.mode = mode;
        this.state = navController;
    }
}
