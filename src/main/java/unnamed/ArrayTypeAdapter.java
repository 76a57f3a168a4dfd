/*
 * Converts Java arrays to and from JSON arrays, passing each element to an element adapter wrapped
 * together with the context and the component class. read first collects elements into a list
 * until the input reports no more, then copies them into an array of exactly the component type.
 * write walks any array reflectively and emits each element through the wrapper. A JSON null reads
 * as a null array, and a null array writes as JSON null.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Adapts arrays by delegating each element to the component type's adapter.
 */
public final class ArrayTypeAdapter extends JsonValueAdapter {
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();

    public final Class componentType;
    public final ElementAdapterWrapper elementTypeAdapter;

    public ArrayTypeAdapter(JsonContext context, JsonValueAdapter elementAdapter, Class componentType) {
        super();
        this.elementTypeAdapter = new ElementAdapterWrapper(context, elementAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonInput input) throws MalformedURLException, UnknownHostException {
        if (input.peekToken() == JsonTokenKind.NULL) {
            input.consumeNull();
            return null;
        }
        ArrayList list = new ArrayList();
        input.beginArray();
        while (input.hasNext()) {
            // Reading calls the wrapper's delegate directly, while writing below goes through the
            // wrapper itself.
            list.add(((JsonValueAdapter) this.elementTypeAdapter.delegate).read(input));
        }
        input.endArray();
        int size = list.size();
        Class clazz = this.componentType;
        // An array such as int[] cannot be cast to Object[], so it is filled slot by slot with
        // Array.set, which unboxes each element. A null or mismatched element throws
        // IllegalArgumentException there.
        if (clazz.isPrimitive()) {
            Object arr = Array.newInstance(clazz, size);
            int i = 0;
            while (true) {
                int count = list.size();
                if (i >= count) {
                    break;
                }
                Array.set(arr, i, list.get(i));
                ++i;
            }
            return arr;
        } else {
            // For reference types, toArray fills the exactly sized array it is handed, so the
            // result has the runtime type componentType[]. An element of the wrong class gives
            // ArrayStoreException.
            return list.toArray((Object[]) Array.newInstance(clazz, size));
        }
    }

    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        if (value == null) {
            output.writeNull();
            return;
        }
        output.beginArray();
        // Array.getLength and Array.get work on primitive and object arrays alike, boxing
        // primitive elements.
        int length = Array.getLength(value);
        int i = 0;
        while (i < length) {
            Object element = Array.get(value, i);
            this.elementTypeAdapter.write(output, element);
            ++i;
        }
        output.endArray();
    }
}
