/*
 * Mutable box for a single float, which starts at 0.
 */
package unnamed;

public final class FloatHolder {
    public float value;
}
