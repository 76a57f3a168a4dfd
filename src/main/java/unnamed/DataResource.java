/*
 * Holds one value of one of three kinds: a byte array, a File or a Bitmap. The constructor that is
 * called fixes the kind field at 0, 1 or 2. Every accessor switches on that kind to cast the data,
 * report its class and give its size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public final class DataResource implements Resettable2 {
    public final Object data;
    /**
     * 0 means byte[] and 1 means File. Any other value, and so 2 from the Bitmap constructor,
     * falls to the Bitmap branches.
     */
    public final int kind;

    private final void clearState() {
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    @Override
    public final void release() {
        // Release does nothing for any kind.
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.data;
            case 1:
                return (File) this.data;
            default:
                return (Bitmap) this.data;
        }
    }

    @Override
    public final Class getType() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                // Files report the runtime class of the stored object, so a File subclass reports
                // its own class.
                return ((File) this.data).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.data).length;
            case 1:
                // A file always counts as size 1, whatever its content.
                return 1;
            default:
                return ComparisonUtil.getBitmapByteSize((Bitmap) this.data);
        }
    }

    public DataResource(byte[] bytes) {
        this.kind = 0;
        Exceptions.requireNonNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    public DataResource(File file) {
        this.kind = 1;
        Exceptions.requireNonNull(file, "Argument must not be null");
        this.data = file;
    }

    public DataResource(Bitmap bitmap) {
        this.kind = 2;
        this.data = bitmap;
    }
}
