/*
 * Holds a single String as an AbstractValue, fixed at construction.
 */
package unnamed;

public final class StringWrapper extends AbstractValue {
   public final String value;

   public StringWrapper(String value) {
      super();
      this.value = value;
   }
}
