/*
 * Holds one SharedState, created when the class is first initialised.
 */
package unnamed;

public abstract class SharedHolder {
  public static final SharedState instance = new SharedState();
}
