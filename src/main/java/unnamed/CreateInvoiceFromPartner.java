/*
 * Wraps a BillTransactionModel as a PartnerAction whose equality, hash code and string form all
 * come from that model alone, so two instances with equal models compare equal.
 */
package unnamed;

public final class CreateInvoiceFromPartner extends PartnerAction {
    public final BillTransactionModel model;

    public CreateInvoiceFromPartner(BillTransactionModel model) {

        this.model = model;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateInvoiceFromPartner) {
                CreateInvoiceFromPartner other = (CreateInvoiceFromPartner)o;
                // A null model throws NullPointerException here and in hashCode.
                if (this.model.equals(other.model)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateInvoiceFromPartner(model=" + this.model + ")";
    }
}
