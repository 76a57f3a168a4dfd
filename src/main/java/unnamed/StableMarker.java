/*
 * Abstract base whose only member is the constant $stable, set to 0.
 */
package unnamed;

public abstract class StableMarker {
   public static final int $stable = 0;
}
