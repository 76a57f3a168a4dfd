package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.NoWhenBranchMatchedException;

/**
 * The live bills rows' diff callback (AdapterPagingSharedBills), moved out of ItemDiffCallback3's
 * kind 12, which does not compile; the rows are the paged BillListItem (SharedBillItem or SharedBillDateItem).
 */
public final class SharedBillDiffCallback extends DiffUtil.ItemCallback<BillListItem> {
    /**
     * Dispatch runs on the second item. SharedBillItem pairs compare by bill id and SharedBillDateItem pairs by
     * date. A mixed pair yields false; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(BillListItem timelineItem, BillListItem timelineItem2) {
        boolean z = false;
        timelineItem.getClass();
        timelineItem2.getClass();
        if (timelineItem2 instanceof SharedBillItem) {
            if (timelineItem instanceof SharedBillItem) {
                z = Objects.equals(((SharedBillItem) timelineItem).bill.getBillId(), ((SharedBillItem) timelineItem2).bill.getBillId());
            }
        } else if (timelineItem2 instanceof SharedBillDateItem) {
            if (timelineItem instanceof SharedBillDateItem) {
                return Objects.equals(((SharedBillDateItem) timelineItem).date, ((SharedBillDateItem) timelineItem2).date);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return z;
    }

    /**
     * Unlike areItemsTheSame, bill pairs here compare the whole bill rather than its id.
     */
    @Override
    public final boolean areContentsTheSame(BillListItem timelineItem, BillListItem timelineItem2) {
        boolean z = false;
        timelineItem.getClass();
        timelineItem2.getClass();
        if (timelineItem2 instanceof SharedBillItem) {
            if (timelineItem instanceof SharedBillItem) {
                z = Objects.equals(((SharedBillItem) timelineItem).bill, ((SharedBillItem) timelineItem2).bill);
            }
        } else if (timelineItem2 instanceof SharedBillDateItem) {
            if (timelineItem instanceof SharedBillDateItem) {
                return Objects.equals(((SharedBillDateItem) timelineItem).date, ((SharedBillDateItem) timelineItem2).date);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return z;
    }
}
