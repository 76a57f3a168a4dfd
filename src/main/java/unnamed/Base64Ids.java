/*
 * Builds a 22-character URL-safe, unpadded Base64 identifier from a random UUID. The identifier
 * keeps all 128 UUID bits, but the first byte's high nibble is replaced by fixed bits.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class Base64Ids {
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public static String generateId() {
        byte mask;
        UUID randomUUID = UUID.randomUUID();
        // The buffer has one spare byte beyond the 16 UUID bytes.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // The original first byte is saved here so that its high nibble, which the mask below
        // discards, still reaches the output.
        array[16] = array[0];
        mask = versionMask;
        array[0] = (byte) ((mask & array[0]) | versionBits);
        byte[] encode = Base64.encode(array, 11);
        // 17 bytes encode to 23 characters; keeping 22 covers 132 bits: all 16 bytes plus the
        // saved nibble.
        return new String(encode, Charset.defaultCharset()).substring(0, 22);
    }
}
