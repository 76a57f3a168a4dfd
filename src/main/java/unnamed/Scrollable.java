/*
 * Single-method contract: scrollBy takes a float delta and returns a float.
 */
package unnamed;

public interface Scrollable {
  float scrollBy(float delta);
}
