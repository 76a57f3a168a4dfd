/*
 * Three distinct instances with no state of their own, told apart only by reference identity.
 */
package unnamed;

public final class MarkerSingleton extends MarkerBase {
    public static final MarkerSingleton ONE = new MarkerSingleton();
    public static final MarkerSingleton TWO = new MarkerSingleton();
    public static final MarkerSingleton THREE = new MarkerSingleton();
}
