/*
 * Immutable UI state for a payment type search: search parameters plus a loading flag, with
 * value-based equality, hashing and text.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.entities.AccountType;

public final class PaymentTypeSearchUiState {
   public final PaymentTypeSearchParams searchParams;
   public final boolean isSearchLoading;

   /**
    * The no-argument form starts with an empty query, the CASH account type and loading off.
    */
   public PaymentTypeSearchUiState() {
      this(new PaymentTypeSearchParams("", AccountType.CASH), false);
   }

   public PaymentTypeSearchUiState(PaymentTypeSearchParams searchParams, boolean isSearchLoading) {
      this.searchParams = searchParams;
      this.isSearchLoading = isSearchLoading;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentTypeSearchUiState)) {
         return false;
      } else {
         PaymentTypeSearchUiState state = (PaymentTypeSearchUiState)other;
         // Objects.equals accepts a null searchParams, but hashCode requires it to be non-null.
         return !Objects.equals(this.searchParams, state.searchParams) ? false : this.isSearchLoading == state.isSearchLoading;
      }
   }

   public int hashCode() {
      // Combines as 31 × params hash + Boolean.hashCode(flag), which is 1231 for true and 1237 for
      // false; params hash 2 with true gives 62 + 1231 = 1293.
      int result = this.searchParams.hashCode() * 31;
      return Boolean.hashCode(this.isSearchLoading) + result;
   }

   public String toString() {
      return "PaymentTypeSearchUiState(searchParams=" + this.searchParams + ", isSearchLoading=" + this.isSearchLoading + ')';
   }
}
