/*
 * Singleton kotlinx serializer for String: deserialize reads a string from the decoder, serialize
 * writes one to the encoder, and both share a primitive descriptor named "kotlin.String" of kind
 * STRING.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class StringSerializer implements KSerializer {
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        // Calling getClass fails fast with NullPointerException on a null decoder.
        decoder.getClass();
        return decoder.decodeString();
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        String str = (String) obj;
        // A null value fails here with NullPointerException, before the encoder is touched.
        str.getClass();
        encoder.encodeString(str);
    }
}
