/*
 * Reads booleans stored as JSON strings and writes them back as strings.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter2 extends TvcNode {
    @Override
    public final Object read(JsonInput jsonIn) {
        if (jsonIn.peek() == JsonToken.NULL) {
            jsonIn.nextNull();
            return null;
        }

        // Boolean.valueOf gives true only for "true" in any letter case; any other text gives
        // false.
        String nextString = jsonIn.nextString();
        return Boolean.valueOf(nextString);
    }

    @Override
    public final void write(JsonWriter jsonOut, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        // A null Boolean is written as the string "null".
        jsonOut.writeString(bool == null ? "null" : bool.toString());
    }
}
