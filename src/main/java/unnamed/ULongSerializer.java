/*
 * kotlinx serializer for ULongValue that writes it as an inline element named "kotlin.ULong"
 * wrapping a plain long handled by LongSerializer. INSTANCE and descriptor are created once at
 * class initialization.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE;
    public static final InlineClassDescriptor descriptor;

    static {
        ULongSerializer instance = new ULongSerializer();
        INSTANCE = instance;
        descriptor = InlineDescriptorFactory.create( "kotlin.ULong", LongSerializer.INSTANCE );
    }

    @Override
    public final Object deserialize( Decoder decoder ) {
        // Throws NullPointerException at once on a null decoder.
        decoder.getClass();
        // The inline decoder reads one long, which is wrapped into a ULongValue.
        return new ULongValue( decoder.decodeInline( descriptor ).decodeLong() );
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize( Encoder encoder, Object obj ) {
        // obj must be a ULongValue; any other type throws ClassCastException before anything is
        // written.
        long value = ( (ULongValue) obj ).value;
        encoder.encodeInline( descriptor ).encodeLong( value );
    }
}
