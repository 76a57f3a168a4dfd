package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The partners' bill rows' diff callback (PagingBillsAdapter), moved out of ItemDiffCallback3's
 * kind 9, which does not compile; the rows are BillHolder.
 */
public final class BillHolderDiffCallback extends DiffUtil.ItemCallback<BillHolder> {
    /**
     * Compares two rows by bill id only; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(BillHolder billHolder, BillHolder billHolder2) {
        billHolder.getClass();
        billHolder2.getClass();
        return Objects.equals(billHolder.bill.getBillId(), billHolder2.bill.getBillId());
    }

    /**
     * The whole row must match: bill, partner, invoice, payment type, bank name and cheque status.
     */
    @Override
    public final boolean areContentsTheSame(BillHolder billHolder, BillHolder billHolder2) {
        billHolder.getClass();
        billHolder2.getClass();
        return billHolder.equals(billHolder2);
    }
}
