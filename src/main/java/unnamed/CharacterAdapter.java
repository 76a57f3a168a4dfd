/*
 * Reads and writes a Character as a one-character JSON string, with JSON null mapping to null in
 * both directions.
 */
package unnamed;

import java.io.IOException;

public class CharacterAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput jsonreader) {
        if (jsonreader.peek() == JsonToken.NULL) {
            jsonreader.nextNull();
            return null;
        } else {
            String s = jsonreader.nextString();
            // An empty string and one such as "ab" both fail here, with the value and the reader's
            // location in the message.
            if (s.length() != 1) {
                throw new JsonParseError(PathBuilders.concatThree("Expecting character, got: ", s, "; at ").append(jsonreader.locationString()).toString(), 7);
            }
            return Character.valueOf(s.charAt(0));
        }
    }

    @Override
    public final void write(JsonWriter jsonwriter, Object obj) throws IOException {
        Character c = (Character) obj;
        jsonwriter.value(c == null ? null : String.valueOf(((Character) c)));
    }

}
