/*
 * Holds a single ProxyControllerCompat, created once when the class loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final ProxyControllerCompat instance = new ProxyControllerCompat();
}
