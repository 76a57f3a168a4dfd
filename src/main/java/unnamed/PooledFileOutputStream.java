/*
 * Buffered output stream over a FileOutputStream whose 64 KiB buffer is borrowed from a
 * SizedArrayPool. Writes collect in the buffer until it fills and then go out in one block. flush
 * drains the pending bytes and flushes the file stream. close flushes and closes the file stream
 * even if flushing fails, and once both succeed it hands the buffer back to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledFileOutputStream extends OutputStream {
    /**
     * Number of pending bytes at the start of buffer; it stays below buffer.length between calls,
     * because a full buffer is written out at once.
     */
    public int count;
    public final FileOutputStream out;
    public final CacheKeyProvider pool;
    public byte[] buffer;

    public PooledFileOutputStream(FileOutputStream out, CacheKeyProvider pool) {
        super();
        this.out = out;
        this.pool = pool;
        this.buffer = ((byte[])((SizedArrayPool)pool).get(byte[].class, 65536));
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream out = this.out;
        try {
            this.flush();
        }
        finally {
            out.close();
        }

        byte[] buf = this.buffer;
        if(buf != null) {
            ((SizedArrayPool)this.pool).put(buf);
            // Clearing the field keeps a second close from returning the same array to the pool
            // twice.
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        FileOutputStream out = this.out;
        if(pending > 0) {
            out.write(this.buffer, 0, pending);
            this.count = 0;
        }

        out.flush();
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;
        // A do-while runs once even for length 0; chunk is then 0 and nothing is copied or
        // written.
        do {
            int remaining = length - written;
            int start = offset + written;
            FileOutputStream out = this.out;
            // Large writes into an empty buffer go straight to the stream.
            if(this.count == 0 && remaining >= this.buffer.length) {
                out.write(buffer, start, remaining);
                return;
            }

            // Copies as much as fits. For example, with 65000 bytes pending and 2000 requested,
            // 536 are copied and the full buffer is written out. The next pass then copies the
            // remaining 1464.
            int chunk = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(buffer, start, this.buffer, this.count, chunk);
            this.count += chunk;
            written += chunk;
            if(this.count == this.buffer.length && this.count > 0) {
                out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        }
        while(written < length);
    }

    @Override
    public final void write(byte[] arr_b) throws IOException {
        this.write(arr_b, 0, arr_b.length);
    }

    @Override
    public final void write(int b) throws IOException {
        // Single-byte writes skip the loop: the byte lands at the old count, and the buffer is
        // written out as soon as it becomes full.
        byte[] buf = this.buffer;
        int next = this.count + 1;
        this.count = next;
        buf[next - 1] = ((byte)b);
        if(next == buf.length && next > 0) {
            this.out.write(buf, 0, next);
            this.count = 0;
        }
    }
}
