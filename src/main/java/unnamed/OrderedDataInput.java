/*
 * Reads primitive values from a byte stream in a configurable byte order while counting how many
 * bytes have been consumed. Every read goes through one wrapped DataInputStream; multi-byte
 * integers are assembled here byte by byte so the byteOrder field decides their layout, and floats
 * and doubles reuse those integer readers. The position field is advanced by each read method, and
 * size records the total length when it is known. Mark, reset and skipBytes are refused, so
 * skipFully is the way to advance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInput extends InputStream implements DataInput {
    /**
     * Only LITTLE_ENDIAN and BIG_ENDIAN are handled; any other value, such as null, makes the
     * integer readers fail through ExceptionHelpers.
     */
    public ByteOrder byteOrder;
    public byte[] buffer;
    public final DataInputStream stream;
    public int position;
    /**
     * Total byte count when known: the array length for the byte-array constructor, copied from
     * another OrderedDataInput when wrapping one, otherwise -1.
     */
    public int size;

    public OrderedDataInput(InputStream input) {
        this(input, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // The delegated constructor sets size to -1 first because a ByteArrayInputStream is not an
        // OrderedDataInput, so it is overwritten here.
        this.size = bytes.length;
    }

    public OrderedDataInput(InputStream input, ByteOrder byteOrder) {
        this.stream = new DataInputStream(input);
        this.stream.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        this.size = input instanceof OrderedDataInput ? ((OrderedDataInput) input).size : -1;
    }

    public final void skipFully(int count) throws IOException {
        int remaining;
        int skipped;
        int total = 0;
        while (total < count) {
            remaining = count - total;
            // skip may return 0 without being at end of stream, so that case falls back to reading
            // into a scratch buffer, which does report the end.
            skipped = (int)this.stream.skip((long)remaining);
            if (skipped <= 0) {
                if (this.buffer == null) {
                    this.buffer = new byte[8192];
                }
                // At most 8192 bytes per read; for example, skipping 10000 bytes while skip keeps
                // returning 0 reads 8192 and then 1808.
                if ((skipped = this.stream.read(this.buffer, 0, Math.min(8192, remaining))) == -1) {
                    throw new EOFException(StringFormatter2.surround(count, "Reached EOF while skipping ", " bytes."));
                }
            }
            total += skipped;
        }
        // position is updated only after the full count is skipped, so an EOFException leaves it
        // unchanged.
        this.position += total;
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.stream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++this.position;
        int value = this.stream.read();
        if (value < 0) {
            TaskDispatcher.throwEof();
            return 0;
        }
        return (byte)value;
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        // Delegated to DataInputStream, so chars are read big-endian regardless of byteOrder.
        return this.stream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so the byte order applies and position grows by 8.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] bytes) throws IOException {
        this.position += bytes.length;
        this.stream.readFully(bytes);
    }

    @Override
    public final int readInt() throws IOException {
        // position is advanced by the full width before reading, so it counts the bytes requested
        // even when the read reaches end of stream.
        this.position += 4;
        boolean complete = true;
        int b0 = this.stream.read();
        int b1 = this.stream.read();
        int b2 = this.stream.read();
        int b3 = this.stream.read();
        // A -1 from read has its sign bit set, so OR-ing the four results is negative exactly when
        // at least one byte was missing.
        if ((b0 | b1 | b2 | b3) < 0) {
            complete = false;
        }
        if (!complete) {
            TaskDispatcher.throwEof();
            return 0;
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // For example, bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304
            // big-endian.
            return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
        }
        ExceptionHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readLine() {
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        boolean complete = true;
        int b0 = this.stream.read();
        int b1 = this.stream.read();
        int b2 = this.stream.read();
        int b3 = this.stream.read();
        int b4 = this.stream.read();
        int b5 = this.stream.read();
        int b6 = this.stream.read();
        int b7 = this.stream.read();
        if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0) {
            complete = false;
        }
        if (!complete) {
            TaskDispatcher.throwEof();
            return 0L;
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting; an int shift by 32 or more wraps
            // modulo 32 and would lose the high bytes.
            return ((long)b7 << 56) + ((long)b6 << 48) + ((long)b5 << 40) + ((long)b4 << 32) + ((long)b3 << 24) + ((long)b2 << 16) + ((long)b1 << 8) + (long)b0;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long)b0 << 56) + ((long)b1 << 48) + ((long)b2 << 40) + ((long)b3 << 32) + ((long)b4 << 24) + ((long)b5 << 16) + ((long)b6 << 8) + (long)b7;
        }
        ExceptionHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
        return 0L;
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        boolean complete = true;
        int b0 = this.stream.read();
        int b1 = this.stream.read();
        if ((b0 | b1) < 0) {
            complete = false;
        }
        if (!complete) {
            TaskDispatcher.throwEof();
            return 0;
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast keeps the sign: bytes FF FE read big-endian give 0xFFFE, which becomes -2.
            return (short)((b1 << 8) + b0);
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short)((b0 << 8) + b1);
        }
        ExceptionHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readUTF() throws IOException {
        // The 2 counts the length prefix that DataInputStream.readUTF reads before the encoded
        // bytes.
        this.position += 2;
        String value = this.stream.readUTF();
        this.position += utfLength(value);
        return value;
    }

    /**
     * Recomputes the modified UTF-8 byte count of the decoded text: one byte for chars 1 to 0x7F,
     * two for 0 and for 0x80 to 0x7FF, three above. For example "aé" gives 1 + 2 = 3, so readUTF
     * adds 5 to position in total.
     */
    private static int utfLength(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            length += (c >= 0x0001 && c <= 0x007F) ? 1 : (c > 0x07FF ? 3 : 2);
        }
        return length;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        boolean complete = true;
        int b0 = this.stream.read();
        int b1 = this.stream.read();
        if ((b0 | b1) < 0) {
            complete = false;
        }
        if (!complete) {
            TaskDispatcher.throwEof();
            return 0;
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Unlike readShort there is no cast, so FF FE big-endian gives 65534, keeping the
            // result within 0 to 65535.
            return (b1 << 8) + b0;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 8) + b1;
        }
        ExceptionHelpers.failWithValue(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] bytes, int offset, int length) throws IOException {
        this.position += length;
        this.stream.readFully(bytes, offset, length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int count = this.stream.read(bytes, offset, length);
        // Only positive counts are added; a -1 end-of-stream result leaves position unchanged.
        if (count > 0) {
            this.position += count;
        }
        return count;
    }
}
