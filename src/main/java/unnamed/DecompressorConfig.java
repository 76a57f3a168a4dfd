/*
 * Pairs a decompressor codec with a supported flag. The constructor rejects a null codec through
 * Guava's checkNotNull, with the message decompressor.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DecompressorConfig {

    public final DecompressorCodec decompressor;
    public final boolean supported;

    public DecompressorConfig(DecompressorCodec decompressorCodec, boolean supported) {
        this.decompressor = (DecompressorCodec) Preconditions.checkNotNull(decompressorCodec, "decompressor");
        this.supported = supported;
    }
}
