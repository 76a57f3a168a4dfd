/*
 * Checked exception built from either a message or a cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
  public ProcessingException(String message) {
    super(message);
  }

  public ProcessingException(Throwable cause) {
    super(cause);
  }
}
