package unnamed;

import java.util.Arrays;

public abstract class HexDigits {
    // Value of each ASCII digit and letter in base 36, -1 for other characters
    public static final byte[] DIGIT_VALUES;

    static {
        // The table covers ASCII 0 to 127 only. Callers must range-check a char before indexing.
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            // Upper and lower case share values; for example, 'F' and 'f' both map to 15.
            bArr[i2 + 65] = b;
            bArr[i2 + 97] = b;
        }
        DIGIT_VALUES = bArr;
    }
}
