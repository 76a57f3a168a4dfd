/*
 * Serializes UIntArray values as inline int elements through the kotlinx PrimitiveArraySerializer
 * methods. writeContent encodes the first size elements. Decoding appends each element to a
 * UIntArrayBuilder in arrival order. INSTANCE is the shared serializer built on UIntSerializer.
 */
package unnamed;

import kotlin.UIntArray;

import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class UIntArraySerializer extends PrimitiveArraySerializer {
    public static final UIntArraySerializer INSTANCE = new UIntArraySerializer(UIntSerializer.INSTANCE);

    public final void appendElement(StructureDecoder decoder, int index, UIntArrayBuilder builder) {
        // The index only locates the element in the decoder; the value is stored at
        // builder.position, not at index.
        int element = decoder.decodeInlineElement(getDescriptor(), index).decodeInt();
        PrimitiveArrayBuilder.ensureDefaultCapacity(builder);
        UIntArray.set_VXSXFK8(builder.buffer, builder.position++, element);
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final int collectionSize(Object obj) {
        int[] $this$collectionSize = ((UIntArray) obj).unbox_impl();
        return UIntArray.getSize_impl($this$collectionSize);
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final Object empty() {
        return UIntArray.box_impl(UIntArray.constructor_impl(0));
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final void readElement(StructureDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        // Both readElement overloads forward to appendElement and do not read checkIndex.
        appendElement(decoder, index, (UIntArrayBuilder) builder);
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final Object toBuilder(Object obj) {
        int[] $this$toBuilder = ((UIntArray) obj).unbox_impl();
        UIntArrayBuilder builder = new UIntArrayBuilder();
        builder.buffer = $this$toBuilder;
        // Starting position at the current size makes decoded elements append after the existing
        // ones.
        builder.position = UIntArray.getSize_impl($this$toBuilder);
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final void writeContent(StructureEncoder encoder, Object content, int size) {
        int[] $this$writeContent = ((UIntArray) content).unbox_impl();
        for (int i = 0; i < size; i++) {
            // A UInt is held in an int's bits, so 4294967295u is written as encodeInt(-1).
            encoder.encodeInlineElement(getDescriptor(), i).encodeInt(UIntArray.get_pVg5ArA($this$writeContent, i));
        }
    }

    @Override // kotlinx.serialization.internal.PrimitiveArraySerializer
    public final void readElement(StructureDecoder decoder, int index, Object builder, boolean checkIndex) {
        appendElement(decoder, index, (UIntArrayBuilder) builder);
    }

    public UIntArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
