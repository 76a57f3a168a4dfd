/*
 * Single-method supplier whose get returns an untyped value.
 */
package unnamed;

public interface Supplier3 {
    Object get();
}
