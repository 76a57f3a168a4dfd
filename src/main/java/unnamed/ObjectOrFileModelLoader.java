/*
 * Model loader that builds load data whose cache key is the model object itself.
 */
package unnamed;

import java.io.File;

public final class ObjectOrFileModelLoader
implements ModelLoader {
    public static final ObjectOrFileModelLoader DEFAULT_INSTANCE;
    public final int kind;

    static {
        // The shared instance uses kind 0, which accepts any model.
        DEFAULT_INSTANCE = new ObjectOrFileModelLoader(0);
    }

    public ObjectOrFileModelLoader(int n) {
        this.kind = n;
    }

    @Override
    public final ResourceHolder2 buildLoadData(Object object, int n, int n2, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses fetcher mode 1 with the raw object. Kind 1 requires a File and uses
                // mode 0. Any other kind returns null.
                return new ResourceHolder2(new ObjectKey(object), new FileOrObjectDataFetcher(object, 1));
            case 1: {
                File file = (File)object;
                return new ResourceHolder2(new ObjectKey(file), new FileOrObjectDataFetcher(file, 0));
            }
            default:
                return null;
        }
    }

    @Override
    public final boolean handles(Object object) {
        // Kinds 0 and 1 accept every model without checking its type.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
