/*
 * Counts the UTF-8 byte length of a string. It also packs the bytes of an incomplete UTF-8
 * sequence into one int state, returning -1 for bytes that cannot start or continue a sequence. A
 * processor object is chosen once, when the class loads.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final Utf8Processor strategy;

    static {
        Utf8Processor processor;
        // Processor 1 is used only when both unsafe-access flags are on and the platform is not
        // Android; every other case gets processor 0.
        if (!ProtoFlags.unsafeArrayAccess || !ProtoFlags.unsafeBufferAccess || PlatformCheck.isAndroid()) {
            processor = new Utf8Processor(0);
        } else {
            processor = new Utf8Processor(1);
        }
        strategy = processor;
    }

    public static int encodedLengthUtf8(String str) {
        int length = str.length();
        int i2 = 0;
        // The ASCII prefix adds nothing, because the count already starts at one byte per char.
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char charAt = str.charAt(i2);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise, so chars 128 to 2047
                // count as two bytes.
                i3 += (127 - charAt) >>> 31;
                i2++;
            } else {
                int length2 = str.length();
                while (i2 < length2) {
                    char charAt2 = str.charAt(i2);
                    if (charAt2 < 2048) {
                        i3 += (127 - charAt2) >>> 31;
                    } else {
                        // Chars from 2048 up count as three bytes. A surrogate pair gets 1 byte
                        // per char plus 2 here, for 4 in total, and its low half is skipped. For
                        // example, "aé€" has length 3, adds 1 for é and 2 for €, and gives 6.
                        i3 += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= 57343) {
                            // A surrogate whose code point is below 65536 has no partner, and it
                            // is reported with its index and the string length.
                            if (Character.codePointAt(str, i2) < 65536) {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                            i2++;
                        }
                    }
                    i2++;
                }
            }
        }
        // A count below the char count means the int wrapped past its maximum, so the true size,
        // i3 plus 2^32, is reported instead.
        if (i3 >= length) {
            return i3;
        }
        FailureThrower.throwUtf8LengthOverflow(i3 + 4294967296L);
        return 0;
    }

    public static int packThreeByteSequence(int i, int i2, int i3) {
        // Bytes are signed. The lead byte must be at most -12 and each continuation byte at most
        // -65, otherwise -1 marks the sequence as malformed.
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i2 << 8) ^ i ^ (i3 << 16);
    }

    public static int packTwoByteSequence(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        // Each byte is sign-extended before shifting, so -30 and -126 give 0x7DE2, which is 32226.
        return (i2 << 8) ^ i;
    }

    /**
     * bArr[i - 1] is the lead byte, and i2 - i is the number of bytes after it, which must be 0, 1
     * or 2. i must be at least 1.
     */
    public static int partialState(byte[] bArr, int i, int i2) {
        int i3;
        byte b = bArr[i - 1];
        int i4 = i2 - i;
        if (i4 == 0) {
            // With no bytes after it, the lead byte itself is the state when it is at most -12.
            if (b <= -12) {
                return b;
            }
            return -1;
        } else if (i4 != 1) {
            if (i4 == 2) {
                return packThreeByteSequence(b, bArr[i], bArr[i + 1]);
            }
            FailureThrower.throwAssertion();
            return 0;
        } else {
            i3 = bArr[i];
            return packTwoByteSequence(b, i3);
        }
    }
}
