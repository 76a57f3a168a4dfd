/*
 * Implements Helper without adding any members of its own.
 */
package unnamed;

public final class NoOpHelper implements Helper {
}
