/*
 * A single method that decides whether two Item values count as equivalent and returns the answer
 * as a boolean.
 */
package unnamed;

public interface EquivalenceChecker {
    boolean areEquivalent(Item first, Item second);
}
