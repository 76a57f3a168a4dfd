/*
 * Mutable holder for an enabled flag, a nullable timestamp and a callback state.
 */
package unnamed;

public final class PendingValue {
  public boolean enabled;

  public Long timestamp;

  public TextResultCallback state;
}
