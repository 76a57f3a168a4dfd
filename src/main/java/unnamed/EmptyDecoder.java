/*
 * A shared decoder that yields no elements. decodeElementIndex always returns -1, which
 * kotlinx.serialization treats as DECODE_DONE, so any structure ends at once. Serializers are
 * looked up in an empty module.
 */
package unnamed;

import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class EmptyDecoder extends AbstractDecoder {
    public static final EmptyDecoder instance = new EmptyDecoder();
    public static final SerialModule serializersModule = SerializersModuleBuildersKt.EmptySerializersModule();

    @Override
    public final int decodeElementIndex(ElementDescriptor serialDesc) {
        // Only a null check; a null descriptor throws NullPointerException.
        serialDesc.getClass();
        return -1;
    }

    @Override
    public final SerialModule getSerializersModule() {
        return serializersModule;
    }
}
