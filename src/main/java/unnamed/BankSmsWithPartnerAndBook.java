/*
 * Immutable holder of one ChequeDetails item; equality and hash depend only on that item.
 */
package unnamed;

public final class BankSmsWithPartnerAndBook {
   public final ChequeDetails bankSmsItem;

   public BankSmsWithPartnerAndBook(ChequeDetails bankSmsItem) {
      this.bankSmsItem = bankSmsItem;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BankSmsWithPartnerAndBook) {
            BankSmsWithPartnerAndBook item = (BankSmsWithPartnerAndBook) other;
            if (java.util.Objects.equals(this.bankSmsItem, item.bankSmsItem)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Needs a non-null item, whereas equals goes through Objects.equals and so accepts null on
      // either side.
      return this.bankSmsItem.hashCode() * 29791;
   }

   @Override
   public final String toString() {
      // The partner, record and category parts are printed as null whatever the item holds.
      return "BankSmsWithPartnerAndBook(bankSmsItem=" + this.bankSmsItem + ", partner=null, incomeExpenseRecord=null, category=null)";
   }
}
