/*
 * List entry that wraps one shared bill, with equality, hashing and text taken from that bill.
 */
package unnamed;

import java.util.Objects;

public final class SharedBillItem extends BillListItem {
   public final SharedBill2 bill;

   public SharedBillItem(SharedBill2 bill) {
      super();
      this.bill = bill;
   }

   @Override
   public final String toString() {
      return "BillItem(bill=" + this.bill + ")";
   }

   @Override
   public final int hashCode() {
      // Delegates to the bill, matching equals. It dereferences bill, so bill must be non-null
      // here.
      return this.bill.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SharedBillItem)) {
            return false;
         }

         SharedBillItem item = (SharedBillItem)other;
         // Objects.equals lets two items that both hold null bills count as equal.
         if (!Objects.equals(this.bill, item.bill)) {
            return false;
         }
      }

      return true;
   }
}
