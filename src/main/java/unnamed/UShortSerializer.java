package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final InlineClassDescriptor descriptor = AppHelpers.createInlineDescriptor("kotlin.UShort", UShortDescriptorBuilder.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        return new UShortValue(decoder.decodeInline(descriptor).decodeShort());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        short s = ((UShortValue) obj).value;
        encoder.encodeInline(descriptor).encodeShort(s);
    }

}
