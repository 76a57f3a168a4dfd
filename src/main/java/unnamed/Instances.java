/*
 * Holds one shared DefaultInstance, created when this class is initialised.
 */
package unnamed;

public abstract class Instances {
    public static final DefaultInstance DEFAULT = new DefaultInstance();
}
