/*
 * Declares one accessor, getType, that returns a raw Class object.
 */
package unnamed;

public interface ClassProvider {

    public Class getType();
}
