package unnamed;

public final class CompositionLeftException extends SwitchableCancellationException {
    // 1 selects the coroutine scope message, any other value the rememberCoroutineScope one
    public CompositionLeftException(int prefix) {
        // The second argument to super is always 1, whichever message is chosen.
        super(prefix == 1
                ? "The coroutine scope left the composition"
                : "rememberCoroutineScope left the composition", 1);
    }
}
