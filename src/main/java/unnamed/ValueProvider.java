/*
 * Supplies a ConfigBuilder4 on request through its single provide method.
 */
package unnamed;

public interface ValueProvider {
  ConfigBuilder4 provide();
}
