/*
 * Declares one abstract method that returns a Throwable.
 */
package unnamed;

public abstract class FastFailureAccess {
   public abstract Throwable tryInternalFastPathGetFailure();
}
