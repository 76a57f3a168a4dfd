/*
 * Value type for a payment choice: an id, a display name and an optional bank account. Equality
 * and hashing cover all three fields.
 */
package unnamed;

import java.util.Objects;

public final class PaymentTypeItem {
    static {
        new PaymentTypeItem("CASH", "\u0646\u0642\u062f\u06cc", null);
    }

    public final String id;
    public final String name;
    public final BankAccountWithBalance bankAccount;

    public PaymentTypeItem(String id, String name, BankAccountWithBalance bankAccount) {
        this.id = id;
        this.name = name;
        this.bankAccount = bankAccount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentTypeItem)) {
            return false;
        }
        PaymentTypeItem paymentTypeItem = (PaymentTypeItem) other;
        // The id is compared directly, so a null id throws. The name and the bank account may be
        // null on either side.
        return id.equals(paymentTypeItem.id) && Objects.equals(name, paymentTypeItem.name) && Objects.equals(bankAccount, paymentTypeItem.bankAccount);
    }

    public final int hashCode() {
        // A null bankAccount adds 0, matching Objects.hashCode for the name.
        return (this.id.hashCode() * 31 + Objects.hashCode(this.name)) * 31 + (this.bankAccount == null ? 0 : this.bankAccount.hashCode());
    }

    public final String toString() {
        return "PaymentTypeItem(id=" + this.id + ", name=" + this.name + ", bankAccount=" + this.bankAccount + ")";
    }
}
