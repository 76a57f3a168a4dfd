/*
 * Base for a protocol buffer encoder. Subclasses implement the field writers, and the static
 * helpers compute how many bytes a varint, tag or length-prefixed string takes. The NoTag writers
 * take no field number. writeStringNoTagLenient is the fallback for a string that holds an
 * unpaired surrogate: it logs a warning and encodes the string with getBytes.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoOutputStream {
    public static final Logger LOGGER = Logger.getLogger(ProtoOutputStream.class.getName());
    public static final boolean CHECK_ENABLED = ProtoFlags.HAS_UNSAFE_ARRAY_OPERATIONS;

    public ProtoOutputTarget target;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByteStringField(int fieldNumber, ByteString2 byteString2) throws IOException;

    public abstract void writeByteStringNoTag(ByteString2 byteString2) throws IOException;

    public abstract void writeBytes(int fieldNumber, byte[] value) throws IOException;

    public abstract void writeEnumNoTag(int value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeMessage(int fieldNumber, Message2 message2, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    public abstract void writeMessageNoTag(Message2 message2) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public abstract void writeSFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            length = Utf8.encodedLengthUtf8(value);
        } catch (UnpairedSurrogateException e) {
            // Uses the same getBytes path as writeStringNoTagLenient, so the computed size matches
            // what that fallback writes.
            length = value.getBytes(Charsets.UTF_8).length;
        }
        // Length prefix plus body: a 200-byte string needs a 2-byte varint, 202 bytes in all.
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        // Negative int32 values are sign-extended to 64 bits on the wire, so they take the full 10
        // varint bytes.
        return 10;
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each mask tests for bits above 7, 14, 21 or 28. For example, 300 has bits above 7 but
        // none above 14, giving 2. A negative value passes every test and gives 5.
        if ((value & -128) != 0) {
            if ((value & -16384) != 0) {
                if ((-2097152 & value) != 0) {
                    return (value & -268435456) != 0 ? 5 : 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public static int computeTagSize(int fieldNumber) {
        // The tag places the field number above three wire-type bits. Field 16 becomes 128 and
        // needs 2 bytes, while field 15 becomes 120 and needs 1.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size;
        long remaining;
        if ((value & (-128)) != 0) {
            // A negative long uses all 64 bits, so it takes 10 bytes.
            if (value < 0) {
                return 10;
            }
            // Tests bits 35 and up and, if any are set, skips 28 bits at once. For example, 2^35
            // shifts to 128, with no higher bits left, so it gives 6 bytes.
            if (((-34359738368L) & value) != 0) {
                remaining = value >>> 28;
                size = 6;
            } else {
                size = 2;
                remaining = value;
            }
            if (((-2097152L) & remaining) != 0) {
                size += 2;
                remaining >>>= 14;
            }
            // Trace for 16384: size 2 so far, no bit at 21 or above, bit 14 set, giving 3 bytes.
            return (remaining & ((-1) << 14)) != 0 ? size + 1 : size;
        }
        return 1;
    }

    public final void writeStringNoTagLenient(String s, UnpairedSurrogateException e) throws IOException {
        LOGGER.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
        byte[] bytes = s.getBytes(Charsets.UTF_8);
        try {
            writeUInt32NoTag(bytes.length);
            writeRawBytes(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException ex) {
            throw new OutputOverflowException(ex);
        }
    }
}
