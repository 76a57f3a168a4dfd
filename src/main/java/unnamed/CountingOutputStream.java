/*
 * Counts the bytes passed to write without storing them. count is a plain field, so concurrent
 * writers need outside synchronisation.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long count;

    @Override
    public void write(int b) {
        count += (long) 1;
    }

    @Override
    public void write(byte[] b) {
        count += (long) b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The last test catches int overflow: off 1 with len Integer.MAX_VALUE sums to a negative
        // number and is rejected.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        count += (long) len;
    }

}
