package unnamed;

/**
 * Action whose run does nothing, for callers that require an action.
 */
public final class NoOpRunnable implements Action {
    @Override
    public final void run() {
    }
}
