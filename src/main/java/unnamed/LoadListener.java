package unnamed;

/**
 * Gets notified of the loading state of a request.
 */
public interface LoadListener {
    /**
     * All callbacks default to doing nothing, so implementers override only the ones they need.
     */
    default void onStart(LoadRequest request) {}
    default void onSuccess(LoadRequest request) {}
    default void onError(LoadRequest request) {}
}
