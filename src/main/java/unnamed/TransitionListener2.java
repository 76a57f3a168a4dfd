/*
 * Single callback interface whose method takes no arguments and returns nothing.
 */
package unnamed;

public interface TransitionListener2 {
  void transition();
}
