/*
 * Serializes boolean arrays for kotlinx.serialization by supplying the boolean-specific reads and
 * writes to the shared primitive-array serializer. Decoding turns an array into a growable buffer
 * through toBuilder and appends each decoded element through c. Encoding writes elements in index
 * order up to the count it is given.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);

    public BooleanArraySerializer(ValueSerializer element) {
        super(element);
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    // Decodes one boolean and appends it to the builder.
    public final void c(StructureDecoder decoder, int i, BooleanArrayBuffer builder) {
        // The element is decoded before the buffer is touched, so a failing decode leaves position
        // unchanged.
        boolean decodeBooleanElement = decoder.decodeBooleanElement(this.getDescriptor(), i);
        CounterHolder.increment(builder);
        // The store goes into the slot at the current position, and position then moves up by one;
        // for example, position 2 writes values[2] and becomes 3.
        final boolean[] values = builder.buffer;
        final int index = builder.position;
        builder.position = index + 1;
        values[index] = decodeBooleanElement;
    }

    @Override
    public final void readElement(StructureDecoder decoder, int i, CounterHolder builder, boolean append) {
        c(decoder, i, (BooleanArrayBuffer) builder);
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        // The builder starts out holding the given array itself, with position at its length, so
        // decoded elements are appended after the existing ones.
        BooleanArrayBuffer builder = new BooleanArrayBuffer();
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final int collectionSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        return array.length;
    }

    @Override
    public final void writeContent(StructureEncoder encoder, Object obj, int i) {

        boolean[] content = (boolean[]) obj;
        // The loop bound is the count passed in, not the array length, so a count of 0 writes
        // nothing.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeBooleanElement(this.getDescriptor(), i2, content[i2]);
        }
    }

    @Override
    public final void readElement(StructureDecoder decoder, int i, Object obj, boolean append) {
        // This overload receives the builder as Object and, like the other readElement, forwards
        // to c after casting.
        c(decoder, i, (BooleanArrayBuffer) obj);
    }
}
