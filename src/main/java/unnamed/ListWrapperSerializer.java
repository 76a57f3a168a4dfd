/*
 * KSerializer for ItemList that delegates both directions to a fresh a_2 instance built with
 * JsonElementDescriptor.INSTANCE and 0. Decoding casts that instance's result to a List and wraps
 * it in an ItemList, while encoding hands over the ItemList itself. Each direction first passes
 * its decoder or encoder to a SerializationChecks call.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.encoding.Decoder;

public final class ListWrapperSerializer implements KSerializer {

    public static final ListWrapperSerializer INSTANCE;
    public static final ListWrapperDescriptor DESCRIPTOR;

    static {
        ListWrapperSerializer listWrapperSerializer = new ListWrapperSerializer();
        INSTANCE = listWrapperSerializer;
        DESCRIPTOR = ListWrapperDescriptor.INSTANCE;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerializationChecks.requireDecoder(decoder);
        List list = (List) new kotlinx.serialization.internal.a_2(JsonElementDescriptor.INSTANCE, 0).deserialize(decoder);
        return new ItemList(list);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ItemList list = (ItemList)obj;
        SerializationChecks.requireEncoder(encoder);
        new kotlinx.serialization.internal.a_2(JsonElementDescriptor.INSTANCE, 0).serialize(encoder, list);
    }

}
