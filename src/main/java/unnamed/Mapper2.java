/*
 * Single-method contract turning one untyped input into an untyped result.
 */
package unnamed;

public interface Mapper2 {
    Object apply(Object input);
}
