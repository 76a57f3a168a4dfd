/*
 * A Kotlin serialization serializer for Long, described as the primitive LONG kind named
 * "kotlin.Long". serialize accepts any Number and writes its longValue, so Integer 5 is written as
 * 5L. deserialize boxes decodeLong. It holds no state, and INSTANCE is the shared instance.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class LongSerializer implements KSerializer {

    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG);
    public static final LongSerializer INSTANCE = new LongSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final SerialDescriptorBase getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeLong(((Number) obj).longValue());
    }
}
