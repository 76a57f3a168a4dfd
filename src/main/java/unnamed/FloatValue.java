/*
 * Mutable box for one float, letting code share and update it by reference.
 */
package unnamed;

public final class FloatValue {
    public float value;
}
