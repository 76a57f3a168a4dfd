/*
 * A JSON type adapter with two modes, fixed by which constructor built it. In kind 0 it maps a
 * JSON array to a Collection: the collection comes from an InstanceFactory and each element goes
 * through an ElementTypeAdapter. JSON null becomes Java null and back. In kind 1 it delegates to a
 * TypeHierarchyAdapterFactory's typeAdapter and, on read, rejects non-null results of the wrong
 * class. elementAdapter and gson hold objects of different types in each kind, so every use casts
 * them according to kind.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

public final class CollectionTypeAdapter extends TypeAdapterBase {
    public final int kind;
    public final Object elementAdapter;
    public final Object gson;

    /**
     * Kind 0: gson holds the collection factory, not a context, and elementAdapter wraps the
     * element adapter together with the context and element type.
     */
    public CollectionTypeAdapter(GsonContext context, Type elementType, TypeAdapterBase elementTypeAdapter, InstanceFactory constructor) {
        this.kind = 0;
        this.elementAdapter = new ElementTypeAdapter(context, elementTypeAdapter, elementType);
        this.gson = constructor;
    }

    @Override
    public final Object read(JsonInput jsonReader) throws MalformedURLException, UnknownHostException {
        Object value;
        int i = this.kind;
        Object factory = this.gson;
        Object adapterOrType = this.elementAdapter;
        switch (i) {
            case 0:
                // nextNull must consume the null token; returning without it would leave the
                // reader positioned on that token.
                if (jsonReader.peek() == JsonInputToken.NULL) {
                    jsonReader.nextNull();
                    value = null;
                } else {
                    Collection collection = (Collection) ((InstanceFactory) factory).construct();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Reads call the wrapper's delegate directly, while writes go through the
                        // wrapper itself.
                        collection.add(((TypeAdapterBase) ((ElementTypeAdapter) adapterOrType).delegate).read(jsonReader));
                    }
                    jsonReader.endArray();
                    value = collection;
                }
                return value;
            default:
                Class expectedClass = (Class) adapterOrType;
                Object value2 = ((TypeHierarchyAdapterFactory) factory).typeAdapter.read(jsonReader);
                // A null result passes unchecked. For example, expecting Integer but reading a
                // String throws JsonSyntaxError naming both classes and the reader path.
                if (value2 != null && !expectedClass.isInstance(value2)) {
                    throw new JsonSyntaxError("Expected a " + expectedClass.getName() + " but was " + value2.getClass().getName() + "; at path " + jsonReader.getPath(), 7);
                }
                return value2;
        }
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        int i = this.kind;
        Object factory = this.gson;
        Object adapter = this.elementAdapter;
        switch (i) {
            case 0:
                Collection list = (Collection) value;
                // A null collection is written as JSON null rather than as an empty array.
                if (list == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginArray();
                for (Object element : list) {
                    ((ElementTypeAdapter) adapter).write(jsonWriter, element);
                }
                jsonWriter.endArray();
                return;
            default:
                ((TypeHierarchyAdapterFactory) factory).typeAdapter.write(jsonWriter, value);
                return;
        }
    }

    /**
     * Kind 1: elementAdapter holds the expected Class, and gson holds the hierarchy factory whose
     * adapter does the actual work.
     */
    public CollectionTypeAdapter(TypeHierarchyAdapterFactory gson, Class type) {
        this.kind = 1;
        this.gson = gson;
        this.elementAdapter = type;
    }
}
