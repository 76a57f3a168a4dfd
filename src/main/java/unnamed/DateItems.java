/*
 * A ListRowItem value holding a created string, with equality and hash based only on that string.
 */
package unnamed;

public final class DateItems extends ListRowItem {
   public final String created;

   public DateItems(String created) {
      this.created = created;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DateItems)) {
         return false;
      } else {
         DateItems otherItems = (DateItems)other;
         return Intrinsics.areEqual(this.created, otherItems.created);
      }
   }

   @Override
   public final int hashCode() {
      // created must be non-null, since hashCode is called on it directly.
      return this.created.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormatter2.concat("DateItems(created=", this.created, ")");
   }
}
