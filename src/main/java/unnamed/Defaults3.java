/*
 * Publishes the shared Defaults3Companion instance as the interface constant DEFAULT.
 */
package unnamed;

public interface Defaults3 {
  Defaults3Companion DEFAULT = Defaults3Companion.INSTANCE;
}
