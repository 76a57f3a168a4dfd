/*
 * Serializer for JSON element values, shared through INSTANCE. deserialize gets a JSON decoder
 * from CoreUtils and reads an element through it. serialize checks the encoder, then chooses a
 * serializer by the value's runtime type: JsonObjectValue, JsonArrayValue or ItemList. Any other
 * type fails.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once at class load under the LENIENT kind, with no child element descriptors.
     */
    public static final ElementDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", FormatSettings.LENIENT, new ElementDescriptor[0], new DispatchingFunction1(16));

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        return CoreUtils.requireJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public void serialize(cb4 encoder, Object value) {
        SerializableValue serializableValue = (SerializableValue) value;
        // The return value is not used; the call is made only to check the encoder before anything
        // is written.
        CoreUtils.requireJsonEncoder(encoder);
        if (serializableValue instanceof JsonObjectValue) {
            encoder.encodeSerializableValue(kotlinx.serialization.json.c.a, serializableValue);
        } else if (serializableValue instanceof JsonArrayValue) {
            encoder.encodeSerializableValue(js6.a, serializableValue);
        } else if (serializableValue instanceof ItemList) {
            final ListWrapperSerializer instance = ListWrapperSerializer.INSTANCE;
            encoder.encodeSerializableValue(instance, serializableValue);
        } else {
            // Reached for any SerializableValue that is not one of the three handled subtypes.
            FailureThrower.throwQuirkError();
        }
    }
}
