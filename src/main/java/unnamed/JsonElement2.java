/*
 * Base of the JSON value tree. Its typed accessors throw UnsupportedOperationException, carrying
 * the concrete class's simple name, unless a subclass overrides them. toString serialises the
 * element through JsonElementWriter into a string, with lenient strictness.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Base type of the JSON tree values.
 */
public abstract class JsonElement2 {

    public int asInt() {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }

    /**
     * Returns this when it is a JsonElement; otherwise it hands the element and the "Not a JSON
     * Object: " prefix to ExceptionThrower.
     */
    public final JsonElement getAsJsonObject() {
        if (this instanceof JsonElement) {
            return (JsonElement) this;
        }ExceptionThrower.throwIllegalStateWithPrefix(this, "Not a JSON Object: ");return null;

    }


    public String asString()
    {
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }

    @Override
    public final String toString()
    {
        try
        {
            StringWriter stringwriter = new StringWriter();
            JsonWriter jsonwriter = new JsonWriter(stringwriter);
            jsonwriter.setStrictness(Strictness.LENIENT);
            JsonAdapters.elementAdapter.getClass();
            JsonElementWriter.write(jsonwriter, this);
            return stringwriter.toString();
        }
        catch (IOException ioexception)
        {
            // A StringWriter does not throw IOException itself, so any IOException here goes to
            // TaskDispatcher.throwAssertionError.
            TaskDispatcher.throwAssertionError(ioexception);
        }
        return null;
    }
}
