/*
 * Abstract store that returns an object for a given class and can be emptied with clear.
 */
package unnamed;

public abstract class ResourceHolder {
    public abstract Object get(Class type);

    public abstract void clear();
}
