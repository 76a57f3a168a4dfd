/*
 * BaseHolder subclass with one shared INSTANCE that declares no fields or methods of its own.
 */
package unnamed;

public final class EmptyHolder extends BaseHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
