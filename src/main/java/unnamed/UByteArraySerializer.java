package unnamed;

import kotlin.UByteArray;

import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class UByteArraySerializer extends PrimitiveArraySerializer {
    public static final UByteArraySerializer INSTANCE = new UByteArraySerializer(UByteSerializer.INSTANCE);

    public UByteArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    public void decodeElement(CompositeDecoder compositeDecoder, int i, UByteArrayBuilder uByteArrayBuilder) {
        byte decodeByte = compositeDecoder.decodeInlineElement(getDescriptor(), i).decodeByte();

        CounterHolder.increment(uByteArrayBuilder);
        byte[] bArr = uByteArrayBuilder.storage;
        int i2 = uByteArrayBuilder.size;
        uByteArrayBuilder.size = i2 + 1;
        UByteArray.set_VurrAj0(bArr, i2, decodeByte);
    }

    @Override
    public int collectionSize(Object obj) {
        byte[] bArr = ((UByteArray) obj).unbox_impl();
        bArr.getClass();
        return UByteArray.getSize_impl(bArr);
    }

    @Override
    public Object empty() {
        return UByteArray.box_impl(UByteArray.constructor_impl(0));
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int n, CounterHolder builder, boolean z) {
        decodeElement(compositeDecoder, n, (UByteArrayBuilder) builder);
    }

    @Override
    public Object toBuilder(Object obj) {
        byte[] bArr = ((UByteArray) obj).unbox_impl();
        bArr.getClass();
        UByteArrayBuilder uByteArrayBuilder = new UByteArrayBuilder();
        uByteArrayBuilder.storage = bArr;
        uByteArrayBuilder.size = UByteArray.getSize_impl(bArr);
        uByteArrayBuilder.ensureCapacity(10);
        return uByteArrayBuilder;
    }

    @Override
    public void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        byte[] bArr = ((UByteArray) obj).unbox_impl();
        compositeEncoder.getClass();
        bArr.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeInlineElement(getDescriptor(), i2).encodeByte(UByteArray.get_w2LRezQ(bArr, i2));
        }
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj, boolean z) {
        decodeElement(compositeDecoder, i, (UByteArrayBuilder) obj);
    }

}
