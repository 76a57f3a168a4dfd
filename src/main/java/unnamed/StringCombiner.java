/*
 * Declares one operation that merges a previous string with a current one into a single result.
 */
package unnamed;

public interface StringCombiner {
    String combine(String previous, String current);
}
