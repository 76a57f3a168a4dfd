/*
 * Checked exception with a message and cause, plus a settable ErrorInfo details field.
 */
package unnamed;

public final class WrappedException extends Exception {
   public ErrorInfo details;

   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }
}
