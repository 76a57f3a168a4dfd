/*
 * Digest key that feeds no bytes into a MessageDigest, so updating with it leaves the digest
 * unchanged. EMPTY is the shared instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements DigestKey {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
