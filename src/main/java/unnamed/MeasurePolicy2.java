/*
 * A single measure operation that takes a scope and a long and returns a MeasureResult.
 */
package unnamed;

public interface MeasurePolicy2 {
    MeasureResult measure_0kLqBqw(MeasureScope2 scope, long cst);
}
