/*
 * Helpers that always throw. failIllegalArgument raises IllegalArgumentException and
 * failIllegalState raises IllegalStateException, each with the given message.
 */
package unnamed;

public abstract class Checks {
   public static final void failIllegalArgument(String message) {
      String result = message;
      throw new IllegalArgumentException(result);
   }

   public static final void failIllegalState(String message) {
      throw new IllegalStateException(message);
   }
}
