/*
 * One-method contract that receives a byte array, a value and a MessageDigest, for implementations
 * that update the digest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] bytes, Object value, MessageDigest messageDigest);
}
