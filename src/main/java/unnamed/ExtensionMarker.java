/*
 * A MarkerBase subtype declaring no members of its own.
 */
package unnamed;

public interface ExtensionMarker extends MarkerBase {
}
