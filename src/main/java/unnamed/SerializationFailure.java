/*
 * IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class SerializationFailure extends IOException {
    public SerializationFailure(String msg) {
        super(msg);
    }
}
