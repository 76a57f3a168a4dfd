/*
 * Value pair of a bill item and a partner: equals holds only when both fields are equal, and
 * hashCode mixes both so equal views hash alike.
 */
package unnamed;

public final class BankTransactionBillView {

    public final BillItem bill;
    public final SortablePartner partner;

    public BankTransactionBillView(BillItem bill, SortablePartner partner) {
        this.bill = bill;
        this.partner = partner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof BankTransactionBillView)) {
                return false;
            } else {
                BankTransactionBillView view = (BankTransactionBillView) other;
                return !this.bill.equals(view.bill) || !this.partner.equals(view.partner) ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Bill hash times 31 plus partner hash; both fields must be non-null here and in equals,
        // or a NullPointerException is thrown.
        return this.partner.hashCode() + this.bill.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BankTransactionBillView(bill=" + this.bill + ", partner=" + this.partner + ')';
    }
}
