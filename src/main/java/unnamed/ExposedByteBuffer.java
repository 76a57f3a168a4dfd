/*
 * Exposes the internal array and count without copying; only the first count bytes hold written
 * data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteBuffer extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        return this.buf;
    }

    public final int getCount() {
        return this.count;
    }
}
