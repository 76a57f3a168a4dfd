/*
 * Abstract CancellationException that carries a message and a kind number choosing which preset
 * trace it reports.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class SwitchableCancellationException extends CancellationException {
    /**
     * Kinds 0 and 1 each pick their own preset trace; any other value picks the third.
     */
    public final int stackTraceKind;

    public SwitchableCancellationException(String message, int kind) {
        super(message);
        this.stackTraceKind = kind;
    }

    // Uses a shared stack trace instead of capturing the current one.
    @Override
    public final Throwable fillInStackTrace() {
        // Returning this without calling the superclass skips recording the caller's stack.
        switch (stackTraceKind) {
            case 0:
                setStackTrace(ChannelFactory.EMPTY_TRACE);
                return this;
            case 1:
                setStackTrace(ComposeHelpers.EMPTY_TRACE);
                return this;
            default:
                setStackTrace(BackPressBinder.EMPTY_TRACE);
                return this;
        }
    }
}
