/*
 * Shared singleton NestedScrollHandler that adds no members of its own.
 */
package unnamed;

public final class EmptyImplementation implements NestedScrollHandler {
    public static final EmptyImplementation INSTANCE = new EmptyImplementation();
}
