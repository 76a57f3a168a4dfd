/*
 * Exception naming the required fields that were absent for a type with a given serial name, with
 * message text worded for one field or for several.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends MessageError {
    public final List missingFields;

    /**
     * Creates a {@link MissingFieldException} for the given missing fields of the type with the given serial name.
     */
    public MissingFieldException(String serialName, ArrayList missingFields) {
        // With exactly one name, the message quotes that name alone. With any other count,
        // including zero, the list's toString is embedded, for example "Fields [a, b] are required
        // ...".
        super(missingFields.size() == 1
                ? TextBuilder.join(new StringBuilder("Field '"), (String) missingFields.get(0), "' is required for type with serial name '", serialName, "', but it was missing")
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        this.missingFields = missingFields;
    }

    /**
     * Takes a preformatted message and a cause, and keeps the given field list unchanged.
     */
    public MissingFieldException(List missingFields, String s, MissingFieldException mfe) {
        super(s, mfe);
        this.missingFields = missingFields;
    }
}
