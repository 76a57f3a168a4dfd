/*
 * Single-method interface returning an untyped value from get().
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
