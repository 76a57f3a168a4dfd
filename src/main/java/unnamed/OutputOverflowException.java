package unnamed;

import java.io.IOException;

/**
 * An IOException thrown where a request or a write cannot go on: no network for a request, or no
 * room left in a proto output stream.
 */
public class OutputOverflowException extends IOException {
    public OutputOverflowException(String message) {
        super(message);
    }

    public OutputOverflowException(Throwable cause) {
        super(cause);
    }
}
