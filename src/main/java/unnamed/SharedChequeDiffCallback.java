package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The shared cheque rows' diff callback (AdapterPagingSharedCheque), moved unchanged out of
 * ItemDiffCallback3's kind 13, which does not compile.
 */
public final class SharedChequeDiffCallback extends DiffUtil.ItemCallback<SharedChequeItem> {
    /**
     * Compares two rows by cheque id only; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(SharedChequeItem sharedChequeItem, SharedChequeItem sharedChequeItem2) {
        sharedChequeItem.getClass();
        sharedChequeItem2.getClass();
        return Objects.equals(sharedChequeItem.cheque.getChequeId(), sharedChequeItem2.cheque.getChequeId());
    }

    @Override
    public final boolean areContentsTheSame(SharedChequeItem sharedChequeItem, SharedChequeItem sharedChequeItem2) {
        sharedChequeItem.getClass();
        sharedChequeItem2.getClass();
        return sharedChequeItem.equals(sharedChequeItem2);
    }
}
