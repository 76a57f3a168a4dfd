package unnamed;

import java.io.IOException;

/**
 * Type adapter for booleans. Values encoded as JSON strings are converted with
 * {@link Boolean#parseBoolean(String)}; JSON null is read as null.
 */
public class BooleanTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonInput input) {
        JsonToken token = input.peek();
        if (token == JsonToken.NULL) {
            input.nextNull();
            return null;
        } else if (token == JsonToken.STRING) {
            // parseBoolean is true only for "true" in any letter case; any other string, such as
            // "1" or "yes", gives false.
            return Boolean.parseBoolean(input.nextString());
        }
        // Every other token goes through nextAny, so the result is not guaranteed to be a Boolean.
        Object obj = input.nextAny();
        return obj;
    }

    @Override
    public final void write(final JsonWriter writer, final Object value) throws IOException {
        // A non-Boolean value throws ClassCastException.
        writer.value((Boolean) value);
    }
}
