/*
 * An UnsupportedOperationException subtype with no added state, told apart from others only by its
 * type.
 */
package unnamed;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
}
