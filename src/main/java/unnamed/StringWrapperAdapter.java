package unnamed;

import java.io.IOException;

public class StringWrapperAdapter extends JsonValueAdapter {

    @Override // unnamed.JsonValueAdapter
    public final Object read(JsonInput reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        String line = reader.nextString();
        return new StringWrapper2(line);
    }

    @Override // unnamed.JsonValueAdapter
    public final void write(JsonWriter writer, Object data) throws IOException {
        writer.write((StringWrapper2) data);
    }
}
