/*
 * Exposes a ByteBuffer together with a position and a limit.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource {
    int getLimit();

    int getPosition();

    ByteBuffer getBuffer();
}
