/*
 * Supplies one form value as a boolean, a date in milliseconds, or text.
 */
package unnamed;

public interface FormValueSource {
    Boolean getBooleanValue();

    Long getDateMillisValue();

    CharSequence getTextValue();
}
