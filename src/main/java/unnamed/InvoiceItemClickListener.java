/*
 * A click listener for a shared-invoice product row that passes its adapter, its item and the
 * clicked view to one of two ItemViewHolder handlers.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.adapter.ListAdapterShowProductSharedInvoice;

public final class InvoiceItemClickListener implements View.OnClickListener {
    /**
     * A mode of 0 sends clicks to the delete handler, and any other value sends them to the
     * item-click handler.
     */
    public final int mode;
    public final ListAdapterShowProductSharedInvoice adapter;
    public final SharedInvoiceItem2 model;

    public InvoiceItemClickListener(ListAdapterShowProductSharedInvoice listAdapterShowProductSharedInvoice, SharedInvoiceItem2 sharedInvoiceItem2, int i) {
        this.mode = i;
        this.adapter = listAdapterShowProductSharedInvoice;
        // The adapter and item are fixed at construction, so each row needs its own listener
        // instance.
        this.model = sharedInvoiceItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SharedInvoiceItem2 item = this.model;
        ListAdapterShowProductSharedInvoice listAdapterShowProductSharedInvoice = this.adapter;
        switch (i) {
            case 0:
                ListAdapterShowProductSharedInvoice.ItemViewHolder.onDeleteClicked$lambda$1(listAdapterShowProductSharedInvoice, item, view);
                return;
            default:
                ListAdapterShowProductSharedInvoice.ItemViewHolder.onItemClicked$lambda$0(listAdapterShowProductSharedInvoice, item, view);
                return;
        }
    }
}
