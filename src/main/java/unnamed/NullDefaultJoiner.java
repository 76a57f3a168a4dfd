/*
 * Joiner variant that writes fixed text for null parts and sends other parts through the delegate.
 * Because the null behaviour is already set, skipNulls and useForNull both throw.
 */
package unnamed;

import com.google.common.base.Joiner;

public final class NullDefaultJoiner extends Joiner {
   public final Joiner delegate;
   public final String nullText;

   public NullDefaultJoiner(Joiner delegate, Joiner original, String nullText) {
      super(original, null);

      this.delegate = delegate;
      this.nullText = nullText;
   }

   @Override
   public Joiner skipNulls() {
      throw new UnsupportedOperationException("already specified useForNull");
   }

   @Override
   public CharSequence toString(Object object) {
      // With nullText "n/a", a null part renders as "n/a"; a non-null part is left to the
      // delegate.
      return (CharSequence)(object == null ? this.nullText : this.delegate.toString(object));
   }

   @Override
   public Joiner useForNull(String replacement) {
      throw new UnsupportedOperationException("already specified useForNull");
   }
}
