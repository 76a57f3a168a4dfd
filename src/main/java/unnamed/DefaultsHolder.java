/*
 * Holds one shared ErrorFilter, created with argument 0, as a default.
 */
package unnamed;

public final class DefaultsHolder {
    public static final ErrorFilter DEFAULT = new ErrorFilter(0);
}
