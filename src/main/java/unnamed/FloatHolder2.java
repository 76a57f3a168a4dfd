/*
 * Mutable box with one public, nullable Float field and no methods.
 */
package unnamed;

public final class FloatHolder2 {
    public Float value;
}
