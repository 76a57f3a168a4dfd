/*
 * A factory that wraps each InputStream model in a new DispatchWrapper sharing this factory's
 * single ArrayPool. getDataClass reports InputStream as the data type.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamFetcherFactory implements DataFetcherFactory {
    public final ArrayPool arrayPool;

    public InputStreamFetcherFactory(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public final DataFetcher2 build(Object obj) {
        // A model of any other type throws ClassCastException here.
        InputStream inputStream = (InputStream) obj;
        return new DispatchWrapper(inputStream, this.arrayPool);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
}
