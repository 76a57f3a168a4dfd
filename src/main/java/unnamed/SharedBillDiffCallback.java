package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.NoWhenBranchMatchedException;

/**
 * The live bills rows' diff callback (AdapterPagingSharedBills), moved out of ItemDiffCallback3's
 * kind 12, which does not compile; the rows are the paged BillListItem (BillItem3 or DateItem2).
 */
public final class SharedBillDiffCallback extends DiffUtil.ItemCallback<BillListItem> {
    /**
     * Dispatch runs on the second item. BillItem3 pairs compare by bill id and DateItem2 pairs by
     * date. A mixed pair yields false; a null item throws NullPointerException.
     */
    @Override
    public final boolean areContentsTheSame(BillListItem timelineItem, BillListItem timelineItem2) {
        boolean z = false;
        timelineItem.getClass();
        timelineItem2.getClass();
        if (timelineItem2 instanceof BillItem3) {
            if (timelineItem instanceof BillItem3) {
                z = Objects.equals(((BillItem3) timelineItem).bill.getBillId(), ((BillItem3) timelineItem2).bill.getBillId());
            }
        } else if (timelineItem2 instanceof DateItem2) {
            if (timelineItem instanceof DateItem2) {
                return Objects.equals(((DateItem2) timelineItem).date, ((DateItem2) timelineItem2).date);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return z;
    }

    /**
     * Unlike areContentsTheSame, bill pairs here compare the whole bill rather than its id.
     */
    @Override
    public final boolean areItemsTheSame(BillListItem timelineItem, BillListItem timelineItem2) {
        boolean z = false;
        timelineItem.getClass();
        timelineItem2.getClass();
        if (timelineItem2 instanceof BillItem3) {
            if (timelineItem instanceof BillItem3) {
                z = Objects.equals(((BillItem3) timelineItem).bill, ((BillItem3) timelineItem2).bill);
            }
        } else if (timelineItem2 instanceof DateItem2) {
            if (timelineItem instanceof DateItem2) {
                return Objects.equals(((DateItem2) timelineItem).date, ((DateItem2) timelineItem2).date);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return z;
    }
}
