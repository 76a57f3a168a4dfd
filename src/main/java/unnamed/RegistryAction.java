/*
 * Replays one deferred setting onto a substream's builder, choosing the setter by a type code
 * fixed at construction. The payload must match that code: 0 authority string, 1 compressor, 2
 * deadline, anything else a decompressor registry.
 */
package unnamed;

import io.grpc.DecompressorRegistry;

public final class RegistryAction implements StreamOperation {
    public RegistryAction(final Object payload, final int type) {
        this.type = type;
        this.payload = payload;
    }

    public final int type;
    public final Object payload;

    @Override
    public final void apply(Substream trans) {
        switch (type) {
            case 0:
                trans.builder.setAuthority(((String) payload));
                break;

            case 1:
                trans.builder.setCompressor(((Compressor) payload));
                break;

            case 2:
                trans.builder.setDeadline(((Deadline) payload));
                break;

            // Every code other than 0, 1 and 2 falls here, so an unexpected code is treated as a
            // decompressor registry and its cast can fail with ClassCastException.
            default:
                trans.builder.setDecompressorRegistry(((DecompressorRegistry) payload));
        }
    }
}
