/*
 * Zero-argument function that defers a long computation over two StateHolder4 values: kind 0 calls
 * calculateAmount and any other kind calls calculateTotalAmount. The value is recomputed on every
 * invoke and returned boxed as a Long, because Function0 returns Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;

public final class DeferredLongCompute implements Function0 {
    public final int kind;
    public final StateHolder4 first;
    public final StateHolder4 second;

    public DeferredLongCompute(StateHolder4 first, StateHolder4 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                long amount = CreateInvoiceComposableKt.calculateAmount(first, this.second);
                return amount;
            default:
                long totalAmount = CreateInvoiceComposableKt.calculateTotalAmount(first, this.second);
                return totalAmount;
        }
    }

}
