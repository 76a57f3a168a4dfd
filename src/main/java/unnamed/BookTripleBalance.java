/*
 * Immutable value holding three nullable Long balances (overall, positive and negative), whose
 * equality, hash and text form are all built from the three fields.
 */
package unnamed;

import java.util.Objects;

public final class BookTripleBalance {
    public final Long bookBalance;
    public final Long bookPositiveBalance;
    public final Long bookNegativeBalance;

    public BookTripleBalance(Long l, Long l2, Long l3) {
        this.bookBalance = l;
        this.bookPositiveBalance = l2;
        this.bookNegativeBalance = l3;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BookTripleBalance)) {
            return false;
        }
        BookTripleBalance bookTripleBalance = (BookTripleBalance) object;
        // Each field is compared with Objects.equals, so two nulls match and a null never matches
        // a non-null value.
        return Objects.equals(this.bookBalance, bookTripleBalance.bookBalance) && Objects.equals(this.bookPositiveBalance, bookTripleBalance.bookPositiveBalance) && Objects.equals(this.bookNegativeBalance, bookTripleBalance.bookNegativeBalance);
    }

    public int hashCode() {
        Long l = this.bookBalance;
        // Fields are combined as ((h1 * 31) + h2) * 31 + h3, with a null field counting as 0; for
        // balances 1, 2 and 3 this gives (31 + 2) * 31 + 3 = 1026.
        int iHashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.bookPositiveBalance;
        int iHashCode2 = (iHashCode + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.bookNegativeBalance;
        return iHashCode2 + (l3 != null ? l3.hashCode() : 0);
    }

    public String toString() {
        return "BookTripleBalance(bookBalance=" + this.bookBalance + ", bookPositiveBalance=" + this.bookPositiveBalance + ", bookNegativeBalance=" + this.bookNegativeBalance + ")";
    }
}
