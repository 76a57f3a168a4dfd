/*
 * Five-argument callback that forwards string, string, string, Long and Boolean arguments to one
 * of three payment-detail handlers. It casts its stored target to the type that handler expects.
 */
package unnamed;

import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class Invoke5Adapter implements FiveArgFunction {
    public final int kind;
    /**
     * Must match kind: a cheque list fragment for 0, a bill view model for 1 and an invoice view
     * model otherwise, or the cast throws ClassCastException.
     */
    public final Object target;

    public Invoke5Adapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.kind) {
            case 0:
                // Null arguments pass the casts unchanged, and only wrong types throw.
                return ChequeListFragment.changeStatusWithDetails((ChequeListFragment)this.target, (String)p1, (String)p2, (String)p3, (Long)p4, (Boolean)p5);
            case 1:
                return CreateBillComposableKt.onPaymentDetailsChanged((CreateBillViewModel)this.target, (String)p1, (String)p2, (String)p3, (Long)p4, (Boolean)p5);
            default:
                return CreateInvoiceComposableKt.onPaymentDetailsChanged((CreateInvoiceViewModel)this.target, (String)p1, (String)p2, (String)p3, (Long)p4, (Boolean)p5);
        }
    }
}
