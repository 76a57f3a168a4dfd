/*
 * kotlinx.serialization support for long[] through the PrimitiveArraySerializer base, shared as
 * INSTANCE. Encoding writes elements 0 to size-1 one by one. Decoding appends each decoded long to
 * a po7 builder that keeps the backing array in a and the filled count in b.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {

    public static final LongArraySerializer INSTANCE = new LongArraySerializer(gp7.a);

    /**
     * The element index only tells the decoder which element to read. The value is stored at the
     * builder's count b, which then grows by one, after vv9.c has run on the builder.
     */
    public final void decodeLongInto(rt2 decoder, int index, po7 builder) {
        decoder.getClass();
        builder.getClass();
        long value = decoder.decodeLongElement(this.getDescriptor(), index);
        vv9.c(builder);
        long[] values = builder.a;
        int position = builder.b;
        builder.b = position + 1;
        values[position] = value;
    }

    @Override
    public final int collectionSize(Object array) {
        ((long[])array).getClass();
        return ((long[])array).length;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void readElement(rt2 decoder, int index, vv9 builder, boolean checkIndex) {
        this.decodeLongInto(decoder, index, ((po7)builder));
    }

    /**
     * The builder starts from the given array with its full length counted as filled, then b(10)
     * is called on it.
     */
    @Override
    public final Object toBuilder(Object array) {
        ((long[])array).getClass();
        po7 builder = new po7();
        builder.a = ((long[])array);
        builder.b = ((long[])array).length;
        builder.b(10);
        return builder;
    }

    @Override
    public final void writeContent(tt2 encoder, Object array, int size) {
        encoder.getClass();
        ((long[])array).getClass();
        int i = 0;
        // size must not exceed the array length, or the read throws
        // ArrayIndexOutOfBoundsException.
        while (i < size) {
            encoder.encodeLongElement(this.getDescriptor(), i, ((long[])array)[i]);
            ++i;
        }
    }

    @Override
    public final void readElement(rt2 decoder, int index, Object builder, boolean checkIndex) {
        this.decodeLongInto(decoder, index, ((po7)builder));
    }

    public LongArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
