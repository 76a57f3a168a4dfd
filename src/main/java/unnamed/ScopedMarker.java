/*
 * Marker subtype with no members of its own, so scoped markers can be told apart by type.
 */
package unnamed;

public interface ScopedMarker extends Marker {
}
