/*
 * Stateless singleton whose INSTANCE is created once at class initialization.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE;

    static {
        DefaultInstanceHolder instance = new DefaultInstanceHolder();
        INSTANCE = instance;
    }
}
