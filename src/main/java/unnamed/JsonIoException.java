package unnamed;

import java.io.IOException;

/**
 * Raised when reading or writing JSON fails.
 */
public final class JsonIoException extends IOException {

  /**
   * Checked exception, since it extends IOException. It carries only a message.
   */
  public JsonIoException(String message) {
    super(message);
  }
}
