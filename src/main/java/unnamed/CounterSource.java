/*
 * Contract for a source whose long value can be read and reset.
 */
package unnamed;

public interface CounterSource {
    void reset();

    long value();
}
