/*
 * Empty DpState implementation that adds no fields or behaviour of its own.
 */
package unnamed;

public final class NoOpMarker implements DpState {
}
