/*
 * kotlinx.serialization serializer for short arrays, built on the primitive-array base. Writing
 * encodes each element by index, and reading appends decoded elements one at a time to a
 * ShortArrayBuffer. toBuilder seeds that buffer from an existing array so decoding can append to
 * it.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class ShortArraySerializer extends PrimitiveArraySerializer {

    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortElementSerializer.INSTANCE);

    public ShortArraySerializer(PrimitiveElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    /**
     * Decodes element i against this serializer's descriptor, calls CounterHolder.increment with
     * the buffer, then stores the value at the current size and advances size by one.
     */
    public final void decodeShortInto(ElementDecoder decoder, int i, ShortArrayBuffer shortArrayBuffer) {
        decoder.getClass();
        shortArrayBuffer.getClass();
        short decodeShortElement = decoder.decodeShortElement(getDescriptor(), i);
        CounterHolder.increment(shortArrayBuffer);
        short[] sArr = shortArrayBuffer.buffer;
        int i2 = shortArrayBuffer.size;
        shortArrayBuffer.size = i2 + 1;
        sArr[i2] = decodeShortElement;
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] sArr = (short[]) obj;
        sArr.getClass();
        return sArr.length;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, CounterHolder counterHolder, boolean checkIndex) {
        decodeShortInto(decoder, i, (ShortArrayBuffer) counterHolder);
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = (short[]) obj;
        sArr.getClass();
        ShortArrayBuffer shortArrayBuffer = new ShortArrayBuffer();
        shortArrayBuffer.buffer = sArr;
        shortArrayBuffer.size = sArr.length;
        // The source array becomes the storage and size starts at its length before
        // ensureCapacity(10) runs. New elements therefore go after the existing ones: a 3-element
        // source gives size 3, and the next decoded element lands at index 3.
        shortArrayBuffer.ensureCapacity(10);
        return shortArrayBuffer;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        short[] sArr = (short[]) obj;
        encoder.getClass();
        sArr.getClass();
        int i2 = 0;
        // Only the first i elements are written, so the size the caller passes must not exceed the
        // array length.
        while (i2 < i) {
            encoder.encodeShortElement(getDescriptor(), i2, sArr[i2]);
            i2++;
        }
    }

    /**
     * Works the same as the other overload: both cast the holder to ShortArrayBuffer and ignore
     * checkIndex.
     */
    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj, boolean checkIndex) {
        decodeShortInto(decoder, i, (ShortArrayBuffer) obj);
    }
}
