/*
 * Empty subclass of BaseStateHolder that adds no state or behavior.
 */
package unnamed;

public final class PlainSubtypeMarker extends BaseStateHolder {
}
