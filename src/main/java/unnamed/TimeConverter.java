/*
 * Converts a count of the given time unit kind into milliseconds.
 */
package unnamed;

public interface TimeConverter {
    long toMillis(TimeUnitKind timeUnit, int value);
}
