/*
 * Three-argument callback bound to a navigation controller that forwards to one of four navigation
 * functions chosen by kind. Kinds 0 and 1 open bill or invoice cheque screens. Kind 2 and any
 * other value open live-bills screens for a partner.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.domain.model.ChequeType;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceNavigationKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHostKt;

public final class NavigationLambda2 implements Function3 {
    public final int kind;
    public final NavController2 navController;

    public NavigationLambda2(NavController2 navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Cheque kinds expect a Long id, a Cheque and a ChequeType, in that order; a null
                // first argument fails when it is unboxed, and other types fail at the cast.
                long longValue = ((Long) obj).longValue();
                Cheque cheque = (Cheque) obj2;
                ChequeType chequeType = (ChequeType) obj3;
                return BillInvoiceNavigationKt.navigateToBillCheque(this.navController, longValue, cheque, chequeType);
            case 1:
                long longValue2 = ((Long) obj).longValue();
                Cheque cheque2 = (Cheque) obj2;
                ChequeType chequeType2 = (ChequeType) obj3;
                return BillInvoiceNavigationKt.navigateToInvoiceCheque(this.navController, longValue2, cheque2, chequeType2);
            case 2:
                // Partner kinds expect a partner id, a partner name and a Boolean flag; kind 2
                // routes through the archive variant.
                String partnerId = (String) obj;
                String partnerName = (String) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                return SharedPartnerNavHostKt.navigateToLiveBillsFromArchive(this.navController, partnerId, partnerName, booleanValue);
            default:
                String partnerId2 = (String) obj;
                String partnerName2 = (String) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                return SharedPartnerNavHostKt.navigateToLiveBills(this.navController, partnerId2, partnerName2, booleanValue2);
        }
    }
}
