/*
 * Exposes one Singletons instance and one shared SingletonFactory, both created when the class
 * loads.
 */
package unnamed;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();

    public static final SingletonFactory FACTORY = new SingletonFactory();
}
