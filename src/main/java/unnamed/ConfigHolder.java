/*
 * Holds one shared LazyValue built from a LazyServiceFactory when the class is initialized.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final LazyValue config;

    static {
        LazyServiceFactory factory = new LazyServiceFactory(9);
        config = new LazyValue(factory);
    }
}
