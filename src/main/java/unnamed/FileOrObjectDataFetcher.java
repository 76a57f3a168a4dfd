/*
 * Delivers data through a DataCallback in one of two modes chosen by kind. Kind 0 reads the
 * wrapped File into a ByteBuffer; any other kind hands the wrapped object straight back. The
 * reported data class follows the mode, while both modes report a local data source.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileOrObjectDataFetcher implements DataFetcher {
    public final int kind;
    public final Object data;

    public FileOrObjectDataFetcher(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    private final void cleanupFileVariant() {}

    private final void cleanupObjectVariant() {}

    private final void cancelFileVariant() {}

    private final void cancelObjectVariant() {}

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        switch (kind) {
            case 0:
                try {
                    // The file is read inside this call; an IOException is passed to onLoadFailed
                    // rather than thrown, so the caller hears about failure only through the
                    // callback.
                    callback.onDataReady(ByteBufferUtil.fromFile((File) data));
                    return;
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                callback.onDataReady(data);
                return;
        }
    }

    @Override
    public final void cancel() {
        // Nothing is stopped or released here for either kind.
        int i = kind;
    }

    @Override
    public final void cleanup() {
        int i = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // For non-zero kinds the class comes from the wrapped object at runtime, so data
                // must not be null there.
                return data.getClass();
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }
}
