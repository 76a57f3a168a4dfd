/*
 * Wraps a new okio Buffer in a Buffer2 whose size is the request clamped to 4096–1048576, so a
 * request of 100 gives 4096.
 */
package unnamed;

import okio.Buffer;

public final class BufferFactory {
    public static Buffer2 createBuffer(int size) {
        int actualSize = Math.min(1048576, Math.max(4096, size));
        Buffer source = new Buffer();
        return new Buffer2(source, actualSize);
    }

}
