/*
 * Discards every byte written to it. The array forms of write still throw on a null array, and the
 * ranged form also throws when the offset and length fall outside the array.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        Preconditions.checkNotNull(bytes);
        Preconditions.checkPositionIndexes(offset, offset + length, bytes.length);
    }

    @Override
    public final void write(int value) {
    }

    @Override
    public final void write(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
    }
}
