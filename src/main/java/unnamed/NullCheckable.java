/*
 * Mixin whose default requireNotNull throws NullPointerException for a null target by calling
 * getClass on it.
 */
package unnamed;

public interface NullCheckable {
  default void requireNotNull(CheckedTarget target) {
    target.getClass();
  }
}
