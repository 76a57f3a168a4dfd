/*
 * Holds a date input pattern and its delimiter character, plus a third string that the constructor
 * derives from both. equals and hashCode use only the delimited pattern and the delimiter, so the
 * derived field never affects identity.
 */
package unnamed;

import java.util.Objects;

public final class DateInputFormat {
    public final char delimiter;
    public final String patternWithDelimiters;
    public final String patternWithoutDelimiters;

    public DateInputFormat(char c, String str) {
        this.patternWithDelimiters = str;
        this.delimiter = c;
        // Computed once here from the other two fields and never updated afterwards.
        this.patternWithoutDelimiters = kotlin.text.c.S(str, String.valueOf(c), "");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateInputFormat)) {
            return false;
        }
        DateInputFormat dateInputFormat = (DateInputFormat) obj;
        return Objects.equals(this.patternWithDelimiters, dateInputFormat.patternWithDelimiters) && this.delimiter == dateInputFormat.delimiter;
    }

    public final int hashCode() {
        // Multiplies the pattern's hash by 31 and adds the delimiter's char hash. It uses the same
        // two fields that equals compares, so equal formats always hash alike.
        return Character.hashCode(this.delimiter) + (this.patternWithDelimiters.hashCode() * 31);
    }

    public final String toString() {
        return "DateInputFormat(patternWithDelimiters=" + this.patternWithDelimiters + ", delimiter=" + this.delimiter + ")";
    }
}
