/*
 * An IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String msg) {
        super(msg);
    }
}
