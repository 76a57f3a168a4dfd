/*
 * Pairs an optional position with an invoice product and gives the pair value equality over both
 * fields.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct;

public final class EditedInvoiceItemState {
    public final InvoiceProduct editedProduct;
    public final Integer index;

    public EditedInvoiceItemState(Integer num, InvoiceProduct invoiceProduct) {
        this.index = num;
        this.editedProduct = invoiceProduct;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditedInvoiceItemState)) {
            return false;
        }
        EditedInvoiceItemState editedInvoiceItemState = (EditedInvoiceItemState) obj;
        // Objects.equals lets two null indexes, or two null products, count as equal.
        if (!Objects.equals(this.index, editedInvoiceItemState.index)) {
            return false;
        }
        if (!Objects.equals(this.editedProduct, editedInvoiceItemState.editedProduct)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer num = this.index;
        // The hash is 31 times the index hash plus the product hash, with nulls counting as 0.
        // Index 2 with a null product gives 62, the same as index 0 with a product that hashes to
        // 62.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        InvoiceProduct invoiceProduct = this.editedProduct;
        return hashCode + (invoiceProduct != null ? invoiceProduct.hashCode() : 0);
    }

    public final String toString() {
        return "EditedInvoiceItemState(index=" + this.index + ", editedProduct=" + this.editedProduct + ")";
    }
}
