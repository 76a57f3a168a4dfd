/*
 * Value type wrapping an autofill type number: equality and hash come from that number, and
 * toString passes a label, the number and a closing parenthesis to StringFormatter2.format.
 */
package unnamed;

public final class ContentDataType implements AutofillDataType {
    public final int autofillType;
    public ContentDataType(int autofillType) {
        this.autofillType = autofillType;
    }

    public final boolean equals(Object object) {
        if (object instanceof ContentDataType) {
            return autofillType == ((ContentDataType)object).autofillType;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(autofillType);
    }

    public final String toString() {
        return StringFormatter2.format("AndroidContentDataType(androidAutofillType=", autofillType, ')');
    }
}
