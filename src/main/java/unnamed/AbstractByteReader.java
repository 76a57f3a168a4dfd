/*
 * Base ByteReader with no-op mark and close, a reset that always throws, and mark support reported
 * as true only for subclasses that also implement MarkableReader.
 */
package unnamed;

public abstract class AbstractByteReader implements ByteReader {
    public final void ensureAvailable(int i) {
        // Example: with 3 bytes readable, ensureAvailable(4) throws IndexOutOfBoundsException and
        // ensureAvailable(3) returns.
        if (readableBytes() < i) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void mark() {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean markSupported() {
        return this instanceof MarkableReader;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
}
