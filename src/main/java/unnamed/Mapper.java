/*
 * Single-method contract turning one object into another.
 */
package unnamed;

public interface Mapper {
    Object apply(Object before);
}
