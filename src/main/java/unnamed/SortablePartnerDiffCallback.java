package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The book rows' diff callback (ListAdapterBooks), moved unchanged out of ItemDiffCallback3's kind
 * 21, which does not compile.
 */
public final class SortablePartnerDiffCallback extends DiffUtil.ItemCallback<SortablePartner> {
    /**
     * Compares two rows by partner id only; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(SortablePartner sortablePartnerItem, SortablePartner sortablePartnerItem2) {
        sortablePartnerItem.getClass();
        sortablePartnerItem2.getClass();
        return Objects.equals(sortablePartnerItem.getPartnerId(), sortablePartnerItem2.getPartnerId());
    }

    /**
     * Both equals() and getBalance() must agree, so a balance change alone makes the items differ.
     */
    @Override
    public final boolean areContentsTheSame(SortablePartner sortablePartnerItem, SortablePartner sortablePartnerItem2) {
        sortablePartnerItem.getClass();
        sortablePartnerItem2.getClass();
        return sortablePartnerItem.equals(sortablePartnerItem2) && sortablePartnerItem.getBalance() == sortablePartnerItem2.getBalance();
    }
}
