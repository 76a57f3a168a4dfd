/*
 * Routes a click on an invoice item view to one of two handlers in
 * ListAdapterSharedInvoiceItem.ItemViewHolder, passing the captured item and callback along with
 * the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.adapter.ListAdapterSharedInvoiceItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapterSharedInvoiceItem item;
    /**
     * Passed unchanged as the second argument to whichever handler runs.
     */
    public final SharedInvoiceItem2 callback;

    public ItemClickListener(ListAdapterSharedInvoiceItem item, SharedInvoiceItem2 sharedInvoiceItem, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = sharedInvoiceItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SharedInvoiceItem2 sharedInvoiceItem = this.callback;
        ListAdapterSharedInvoiceItem item = this.item;
        // kind 0 calls onRemoveClick; every other value, negatives included, calls onItemClick.
        switch (kind) {
            case 0:
                ListAdapterSharedInvoiceItem.ItemViewHolder.onRemoveClick(item, sharedInvoiceItem, view);
                return;
            default:
                ListAdapterSharedInvoiceItem.ItemViewHolder.onItemClick(item, sharedInvoiceItem, view);
                return;
        }
    }
}
