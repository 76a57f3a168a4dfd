/*
 * Adapts a javax.crypto Mac to Guava's byte hasher, so bytes fed in through any update overload go
 * into the MAC. hash finishes the MAC once, after which the hasher refuses every further call.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.AbstractByteHasher;

import java.nio.ByteBuffer;

import javax.crypto.Mac;

public final class MacHasher extends AbstractByteHasher {
    public final Mac mac;
    public boolean done;

    public MacHasher(Mac mac) {
        this.mac = mac;
    }

    @Override
    public final void update(byte b) {
        ensureNotDone();
        mac.update(b);
    }

    @Override
    public final void update(ByteBuffer buffer) {
        ensureNotDone();
        Preconditions.checkNotNull(buffer);
        mac.update(buffer);
    }

    @Override
    public final void update(byte[] bytes) {
        ensureNotDone();
        mac.update(bytes);
    }

    @Override
    public final void update(byte[] bytes, int off, int len) {
        ensureNotDone();
        mac.update(bytes, off, len);
    }

    public final void ensureNotDone() {
        // checkState throws IllegalStateException with this message, so any update or a second
        // hash after the first hash fails.
        Preconditions.checkState(!done, "Cannot re-use a Hasher after calling hash() on it");
    }

    @Override
    public final HashCode hash() {
        ensureNotDone();
        // The flag is set before doFinal, so even if doFinal throws, the hasher is still marked
        // done.
        done = true;
        return new BytesHashCode(mac.doFinal());
    }
}
