/*
 * Builds data fetchers for the data it receives, picking the fetcher type by the kind fixed at
 * construction.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Builds data fetchers for {@link ByteBuffer} data or for plain objects.
 */
public final class LoaderFactory implements DataFetcherFactory {
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // DataFetcherFactory
    public final DataFetcher2 build(Object data) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a ByteBuffer and fails with ClassCastException for other data;
                // the buffer is wrapped with a second argument of 0.
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return new ByteBufferFetcher(byteBuffer, 0);
            default:
                // Every other kind takes any object and wraps it in an ObjectEqualityPredicate.
                return new ObjectEqualityPredicate(data);
        }
    }

    @Override // DataFetcherFactory
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // Only kind 0 reports a data class; other kinds throw
                // UnsupportedOperationException.
                throw new UnsupportedOperationException("Not implemented");
        }
    }
}
