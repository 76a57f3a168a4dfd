/*
 * Serializes a kotlin.time.Instant as one string. Writing uses Instant.toString, reading parses
 * the decoded string with Instant.Companion.parse, and the descriptor declares a primitive STRING
 * kind named "kotlin.time.Instant". The shared INSTANCE and static descriptor hold no per-use
 * state.
 */
package unnamed;

import kotlin.time.Instant;

import kotlinx.serialization.encoding.Decoder;

public final class InstantSerializer implements ValueSerializer {

    public static final InstantSerializer INSTANCE = new InstantSerializer();

    public static final PrimitiveDescriptorImpl descriptor = new PrimitiveDescriptorImpl("kotlin.time.Instant", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Acts only as a null check on the decoder before the string is read.
        decoder.getClass();
        return Instant.Companion.parse(decoder.decodeString());
    }

    @Override
    public final SerialDescriptorBase getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        Instant value = (Instant) obj;
        // Null check on the value; the same check guards the encode path.
        value.getClass();
        encoder.encodeString(value.toString());
    }
}
