/*
 * Implements UrgencyHandler with methods that do nothing, shared through the single INSTANCE.
 */
package unnamed;

public final class NoOpUrgencyHandler implements UrgencyHandler {
    public static final NoOpUrgencyHandler INSTANCE = new NoOpUrgencyHandler();

    @Override
    public final void cancel() {
    }

    @Override
    public final void markAsUrgent() {
    }
}
