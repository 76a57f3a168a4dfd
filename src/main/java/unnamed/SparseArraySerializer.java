/*
 * kotlinx.serialization serializer that writes and reads a SparseArraySurrogate as a two-field
 * structure, keys first and then values. Keys use the surrogate's shared first child serializer.
 * Values wrap the element serializer given at construction, which is also reported as the type
 * parameter serializer. Each read and each write opens a structure on the descriptor and must
 * close it with endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SparseArraySerializer implements GeneratedSerializer {
    private final ElementDescriptor descriptor;
    public final KSerializer elementSerializer;

    public SparseArraySerializer(final KSerializer elementSerializer) {
        // The descriptor has two elements, keys at index 0 and values at index 1, both marked
        // non-optional.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", this, 2);
        descriptor.addElement("keys", false);
        descriptor.addElement("values", false);
        this.descriptor = descriptor;
        this.elementSerializer = elementSerializer;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.elementSerializer};
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) SparseArraySurrogate.childSerializers[0].getValue(), new kotlinx.serialization.internal.a_2(this.elementSerializer, 0)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = SparseArraySurrogate.childSerializers;
        // bitMask0 records which fields were read: bit 1 for keys and bit 2 for values. Keys alone
        // give 1, and both give 3. The mask goes to the surrogate constructor along with the
        // lists.
        int bitMask0 = 0;
        List keys = null;
        List values = null;
        boolean reading;
        if (compositeDecoder.decodeSequentially()) {
            // Sequential mode reads both elements in index order, so both bits are set at once.
            bitMask0 = 3;
            keys = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            values = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.a_2(this.elementSerializer, 0), null);
        } else {
            reading = true;

            while (reading) {
                // An index of -1 means no elements remain. A field seen again is read with its
                // earlier value passed in as the previous one.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        keys = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), keys);
                        bitMask0 |= 1;
                    }
                    case 1 -> {
                        values = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.a_2(this.elementSerializer, 0), values);
                        bitMask0 |= 2;
                    }
                    // Any other index aborts with a MessageException2 that names the index.
                    default -> throw new MessageException2(PathBuilder.concatIntAndString(index, "An unknown field for index "));
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new SparseArraySurrogate(keys, bitMask0, values);
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SparseArraySurrogate surrogate = (SparseArraySurrogate) value;
        ElementDescriptor descriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Both fields are always written, in index order.
        compositeEncoder.encodeSerializableElement(descriptor, 0, (SerializationStrategy) SparseArraySurrogate.childSerializers[0].getValue(), surrogate.keys);
        compositeEncoder.encodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.a_2(this.elementSerializer, 0), surrogate.values);
        compositeEncoder.endStructure(descriptor);
    }

}
