package unnamed;

/**
 * Holds one CompletionSource. reset completes its target instead of replacing it.
 */
public final class Resettable {
    public final CompletionSource delegate = new CompletionSource();

    /** Completes the wrapped target with {@code null}. */
    public final void reset() {
        this.delegate.target.complete(null);
    }
}
