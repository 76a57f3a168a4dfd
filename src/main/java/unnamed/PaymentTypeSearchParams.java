/*
 * An immutable pair of search text and an optional AccountType, compared by value; the no-argument
 * constructor gives empty text and no type.
 */
package unnamed;

import net.galrevo.booking.entities.AccountType;

public final class PaymentTypeSearchParams {
    public final String searchText;
    public final AccountType paymentType;

    public PaymentTypeSearchParams(String searchText, AccountType paymentType) {
        this.searchText = searchText;
        this.paymentType = paymentType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentTypeSearchParams)) {
            return false;
        }
        PaymentTypeSearchParams other = (PaymentTypeSearchParams) o;
        if (!Intrinsics.areEqual(searchText, other.searchText)) {
            return false;
        }
        // The type is compared with ==, so two params match only when they hold the same
        // AccountType reference or both hold null.
        return paymentType == other.paymentType;
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31 and the type's hash added, with a null type adding 0;
        // searchText must be non-null, since its hashCode is called directly.
        int result = searchText.hashCode() * 31;
        AccountType paymentType = this.paymentType;
        return result + (paymentType == null ? 0 : paymentType.hashCode());
    }

    @Override
    public final String toString() {
        return "PaymentTypeSearchParams(searchText=" + searchText + ", paymentType=" + paymentType + ")";
    }

    public PaymentTypeSearchParams() {
        this("", null);
    }
}
