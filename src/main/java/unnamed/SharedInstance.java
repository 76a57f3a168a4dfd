/*
 * Stateless class with one shared instance created when the class initializes.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
