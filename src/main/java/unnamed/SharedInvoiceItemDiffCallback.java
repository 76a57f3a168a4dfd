package unnamed;

import java.util.Objects;

import org.bson.types.ObjectId;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The shared invoice's product rows' diff callback (ListAdapterShowProductSharedInvoice), moved out
 * of ItemDiffCallback3's default branch (kind 26), which does not compile; the rows' product is
 * the item's ProductEntity.
 */
public final class SharedInvoiceItemDiffCallback extends DiffUtil.ItemCallback<SharedInvoiceItem2> {
    /**
     * Compares two rows by their product's id; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(SharedInvoiceItem2 sharedInvoiceItem23, SharedInvoiceItem2 sharedInvoiceItem24) {
        sharedInvoiceItem23.getClass();
        sharedInvoiceItem24.getClass();
        ProductEntity product35 = sharedInvoiceItem23.getProduct();
        ObjectId id3 = product35 != null ? product35.getId() : null;
        ProductEntity product36 = sharedInvoiceItem24.getProduct();
        return Objects.equals(id3, product36 != null ? product36.getId() : null);
    }

    @Override
    public final boolean areContentsTheSame(SharedInvoiceItem2 sharedInvoiceItem23, SharedInvoiceItem2 sharedInvoiceItem24) {
        sharedInvoiceItem23.getClass();
        sharedInvoiceItem24.getClass();
        return sharedInvoiceItem23.equals(sharedInvoiceItem24);
    }
}
