/*
 * A marker interface that adds no members to TypedMarkerBase.
 */
package unnamed;

public interface TypedMarker extends TypedMarkerBase {
}
