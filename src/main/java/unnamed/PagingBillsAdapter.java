/*
 * Paged RecyclerView adapter for bills. getItemViewType sorts each item into red, green or note by
 * its amount, and onCreateViewHolder inflates the matching layout. onBindViewHolder gives each
 * PagingBillsViewHolder its item and a flag for showing the date; the date is hidden when the item
 * falls on the same day as the one before it. Every instance shares one DIFF_CALLBACK for
 * comparing pages.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import net.galrevo.booking.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.ui.adapter.PagingBillsViewHolder;

public final class PagingBillsAdapter extends PagingDataAdapter<BillHolder, RecyclerView.ViewHolder> {
    public BillsListFileCallback clickListener;
    public int lastPosition;
    public static final BillHolderDiffCallback DIFF_CALLBACK;
    public final boolean isClickable;

    static {
        DIFF_CALLBACK = new BillHolderDiffCallback();
    }

    public PagingBillsAdapter() {
        super(PagingBillsAdapter.DIFF_CALLBACK);
        this.isClickable = true;
        this.lastPosition = -1;
    }

    // 1: red bill, 2: green bill, 3: note
    @Override
    public final int getItemViewType(int position) {
        Boolean negative;
        // getItem can return null, for example for a placeholder; a null item leaves negative null
        // and ends at type 1.
        BillHolder item = this.getItem(position);
        if(item == null) {
            negative = null;
        }
        else {
            negative = Boolean.valueOf(BillModelKt.isNegativeAmount(BillModelKt.toBillModel(item.bill)));
        }
        // Traced: a negative amount gives 1 and an amount of 500 gives 2. An amount of 0 gives 2
        // only if isPositiveAmount is true, else 3. A model that is not negative but has an amount
        // below 0 also falls through to 1.
        if(negative != null && !negative.booleanValue()) {
            BillEntity bill = item.bill;
            if(BillModelKt.toBillModel(bill).getAmount() >= 0L) {
                return BillModelKt.isPositiveAmount(BillModelKt.toBillModel(bill)) || BillModelKt.toBillModel(bill).getAmount() > 0L ? 2 : 3;
            }
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String date;
        // Position 0 keeps showDate true because there is no previous item to compare with.
        boolean showDate = true;
        if(position != 0) {
            BillHolder item = this.getItem(position);
            if(item == null) {
                date = null;
            }
            else {
                date = BillModelKt.toBillModel(item.bill).getDate();
            }
            BillHolder previous = this.getItem(position - 1);
            if(IsoDateTimeKt.isSameDay(date, (previous == null ? null : BillModelKt.toBillModel(previous.bill).getDate()))) {
                showDate = false;
            }
        }
        ((PagingBillsViewHolder)holder).bindView(showDate, this.getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Any viewType other than 1 or 2 inflates the note layout; passing false for attachToRoot
        // leaves adding the view to the RecyclerView.
        View view = viewType == 1 ? LayoutInflater.from(context).inflate(R.layout.model_red_bill, viewGroup, false) : (viewType == 2 ? LayoutInflater.from(context).inflate(R.layout.model_green_bill, viewGroup, false) : LayoutInflater.from(context).inflate(R.layout.model_note, viewGroup, false));
        return new PagingBillsViewHolder(this, view);
    }
}
