/*
 * A single shared visibility constant named private_to_this and built with a false flag; its
 * getName returns a display form rather than that constant name.
 */
package unnamed;

public final class PrivateToThisVisibility extends OrderedName {
   public static final PrivateToThisVisibility PRIVATE_TO_THIS = new PrivateToThisVisibility("private_to_this", false);

   public PrivateToThisVisibility(final String name, final boolean flag) {
      super(name, flag);
   }

   @Override
   public final String getName() {
      return "private/*private to this*/";
   }
}
