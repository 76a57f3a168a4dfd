package unnamed;

import kotlin.UShortArray;

import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class UShortArraySerializer extends PrimitiveArraySerializer {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer(UShortSerializer.INSTANCE);

    public UShortArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object collection) {
        short[] content = ((UShortArray) collection).unbox_impl();
        return UShortArray.getSize_impl(content);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object collection, int size) {
        short[] content = ((UShortArray) collection).unbox_impl();
        for (int i2 = 0; i2 < size; i2++) {
            // Each element goes through an inline encoder for the element descriptor, so a format
            // that knows unsigned types can print the raw short bits as unsigned. For example,
            // 65535 is held as the short -1.
            encoder.encodeInlineElement(getDescriptor(), i2).encodeShort(UShortArray.get_Mh2AYeg(content, i2));
        }
    }

    @Override
    public final Object toBuilder(Object collection) {
        short[] content = ((UShortArray) collection).unbox_impl();
        UShortArrayBuilder builder = new UShortArrayBuilder();
        // The builder takes the collection's own array and starts at its end, so decoded elements
        // are appended after the existing ones.
        builder.buffer = content;
        builder.size = UShortArray.getSize_impl(content);
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return UShortArray.box_impl(UShortArray.constructor_impl(0));
    }

    /** Decodes the element at the given index and appends it to the builder. */
    public final void readInto(CompositeDecoder decoder, int index, UShortArrayBuilder builder) {
        // index only addresses the decoder. The value lands at the builder's size, so elements
        // keep the order in which they are read.
        short value = decoder.decodeInlineElement(getDescriptor(), index).decodeShort();
        // Capacity is ensured before the write, since size may already equal the buffer
        // length.
        PrimitiveArrayBuilder.ensureCapacityForNext(builder);
        UShortArray.set_01HTLdE(builder.buffer, builder.size++, value);
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        readInto(decoder, index, (UShortArrayBuilder) builder);
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        readInto(decoder, index, (UShortArrayBuilder) builder);
    }
}
