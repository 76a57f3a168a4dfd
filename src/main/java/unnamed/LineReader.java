/*
 * Reads LF-terminated lines as UTF-8 text from a FileInputStream through an 8192-byte buffer.
 * position and limit bound the unread bytes. readLine refills the buffer when it is empty, returns
 * the text up to the next LF and leaves position just past that LF. When a line spans refills,
 * readLine gathers it in a LineBuffer. readLine and close both lock on stream, so calls on one
 * reader run one at a time, and close drops the buffer, so later readLine calls fail with
 * IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(FileInputStream stream, Charset charset) {
        // Only UTF-8 is accepted: a null charset throws NullPointerException and any other charset
        // goes to throwIllegalArgument.
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(CharsetConstants.UTF_8)) {
            TaskDispatcher.throwIllegalArgument("Unsupported encoding");
            throw null;
        } else {
            this.stream = stream;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    public String readLine() throws IOException {
        synchronized(this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                // The buffer is exhausted when position reaches limit, so up to a full buffer is
                // read and the window restarts at 0.
                if (this.position >= this.limit) {
                    int result = this.stream.read(this.buffer, 0, this.buffer.length);
                    if (result == -1) {
                        throw new EOFException();
                    }
                    this.position = 0;
                    this.limit = result;
                }

                // Example: bytes a, b, CR, LF from position 0 stop the scan at end 3; buffer[2] is
                // CR, so bytes 0–1 give "ab" and position becomes 4.
                for (int end = this.position; end != this.limit; ++end) {
                    if (this.buffer[end] == 10) {
                        int pos = this.position;
                        // Drop a trailing carriage return before the line feed
                        String res = new String(this.buffer, pos, (end != pos && this.buffer[end - 1] == 13 ? end - 1 : end) - pos, this.charset.name());
                        this.position = end + 1;
                        return res;
                    }
                }

                // No LF is left in the buffer, so the rest of the buffer is copied into a
                // LineBuffer sized with 80 bytes of slack, and refills continue until an LF
                // appears.
                LineBuffer out = new LineBuffer(this, this.limit - this.position + 80);

                while(true) {
                    out.write(this.buffer, this.position, this.limit - this.position);
                    // With limit at -1, position is never below limit, so if the read throws, the
                    // next readLine refills instead of rereading bytes already copied.
                    this.limit = -1;
                    int result = this.stream.read(this.buffer, 0, this.buffer.length);
                    if (result == -1) {
                        // End of stream in the middle of a line throws, and the bytes gathered in
                        // out are lost with it.
                        throw new EOFException();
                    }
                    this.position = 0;
                    this.limit = result;

                    for(int end = 0; end != this.limit; ++end) {
                        if (this.buffer[end] == 10) {
                            // position is 0 here, so an LF at index 0 adds no bytes and the write
                            // is skipped.
                            if (end != this.position) {
                                out.write(this.buffer, this.position, end - this.position);
                            }

                            this.position = end + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    public void close() throws IOException {
        synchronized(this.stream) {
            // A second close finds buffer already null and does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }

        }
    }
}
