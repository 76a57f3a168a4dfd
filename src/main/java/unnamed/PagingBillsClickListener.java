/*
 * Handles a click in a paging bills list by forwarding the adapter, the bound BillItem and the
 * clicked View to a static handler chosen by index.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.adapter.AdapterPagingBills$PagingBillsViewHolder;

public final class PagingBillsClickListener implements View.OnClickListener {
    public final int index;
    public final BillItem item;
    public final PagingBillsAdapter owner;

    public PagingBillsClickListener(PagingBillsAdapter pagingBillsAdapter, BillItem billItem, int i) {
        this.index = i;
        this.owner = pagingBillsAdapter;
        this.item = billItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PagingBillsAdapter pagingBillsAdapter = this.owner;
        BillItem billItem = this.item;
        // Index 0 calls onBillSheetClick; every other value goes to onNoteEditClick.
        switch (i) {
            case 0:
                AdapterPagingBills$PagingBillsViewHolder.onBillSheetClick(pagingBillsAdapter, billItem, view);
                return;
            default:
                AdapterPagingBills$PagingBillsViewHolder.onNoteEditClick(pagingBillsAdapter, billItem, view);
                return;
        }
    }
}
