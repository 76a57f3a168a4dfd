/*
 * Single-method source that hands back an object on each supply call.
 */
package unnamed;

public interface ValueSupplier2 {
    Object supply();
}
