/*
 * Function-style contract merging two values into one result object.
 */
package unnamed;

public interface BinaryCombiner {
    Object combine(Object obj, Object obj2);
}
