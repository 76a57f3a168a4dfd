/*
 * Declares a single test that decides whether a pair of Comparable values is accepted.
 */
package unnamed;

public interface ComparableChecker extends ComparatorBase {
   boolean accepts(Comparable first, Comparable second);
}
