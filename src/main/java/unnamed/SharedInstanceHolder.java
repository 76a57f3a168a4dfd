/*
 * Holds one SharedInstance, created when the class is initialized and reused by every reader of
 * the field.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    public static final SharedInstance shared = new SharedInstance();
}
