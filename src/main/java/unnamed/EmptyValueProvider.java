/*
 * Stateless ValueProvider with one shared instance and no members of its own.
 */
package unnamed;

public final class EmptyValueProvider implements ValueProvider {
    public static final EmptyValueProvider instance = new EmptyValueProvider();
}
