/*
 * A MarkerBase subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyMarker extends MarkerBase {
}
