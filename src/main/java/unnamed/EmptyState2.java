/*
 * Holds an immutable enabled flag and count, with a shared EMPTY instance set to false and zero.
 */
package unnamed;

public final class EmptyState2 {
    public static final EmptyState2 EMPTY = new EmptyState2(false, 0);

    public final boolean enabled;
    public final int count;

    public EmptyState2(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
