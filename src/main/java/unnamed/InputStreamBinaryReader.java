/*
 * Reads big-endian unsigned values and byte blocks from a wrapped InputStream. It throws
 * EndOfStreamException when the input ends before any requested data is read. next() hands the
 * stream over and clears the field. After that, and after the no-argument constructor, reads throw
 * NullPointerException until a stream is assigned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBinaryReader implements BinaryReader, StreamProvider {
    public InputStream inputStream;

    @Override
    public final int getUInt16() throws IOException {
        // the first byte read is the high byte
        int high = getUInt8() << 8;
        // For example, bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return getUInt8() | high;
    }

    @Override
    public final short getUInt8() throws IOException {
        int ch = this.inputStream.read();
        if (ch == -1) {
            throw new EndOfStreamException();
        }
        // read returns a value from 0 to 255 or -1, so the returned short is never negative.
        return (short) ch;
    }

    @Override
    public final InputStream next() {
        InputStream is = this.inputStream;
        this.inputStream = null;
        return is;
    }

    @Override
    public final int read(byte[] b, int length) throws IOException {
        int curLen;
        int ch;
        curLen = 0;
        ch = 0;
        // Loops because a single read may return fewer bytes than were asked for.
        while (curLen < length) {
            ch = this.inputStream.read(b, curLen, length - curLen);
            if (ch == -1) {
                break;
            }
            curLen += ch;
        }
        // Throws only when the stream ended before a single byte arrived. Asking for 10 bytes with
        // 4 left returns 4, and the next call throws. A length of 0 returns 0 without reading.
        if (curLen == 0 && ch == -1) {
            throw new EndOfStreamException();
        }
        return curLen;
    }

    @Override
    public final long skip(long n) throws IOException {
        final InputStream is = this.inputStream;
        // A negative count skips nothing and returns 0.
        if (n < 0) {
            return 0;
        } else {
            long l = n;
            long skipped;
            while (l > 0) {
                skipped = is.skip(l);
                if (skipped <= 0) {
                    // skip() made no progress: consume one byte, stop at end of stream
                    if (is.read() == -1) {
                        break;
                    }
                    skipped = 1;
                }
                l -= skipped;
            }
            // Returns the number of bytes actually skipped, which is less than n only if the
            // stream ended first.
            return n - l;
        }
    }

    public InputStreamBinaryReader(InputStream is) {
        this.inputStream = is;
    }

    public InputStreamBinaryReader() {
    }
}
