/*
 * Wraps one value: getValue returns it, test accepts objects that Equality.areEqual matches with
 * it, and release does nothing.
 */
package unnamed;

public final class ObjectEqualityPredicate implements DataFetcher2, ErrorPredicate {
   public final Object value;

   public ObjectEqualityPredicate(Object object) {
      this.value = object;
   }

   @Override
   public final void release() {
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final boolean test(Object object) {
      return Equality.areEqual(object, this.value);
   }
}
