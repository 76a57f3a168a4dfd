/*
 * Single-function contract mapping one value to a result through apply.
 */
package unnamed;

public interface Mapper3 {
	Object apply(Object value);
}
