/*
 * Cancellation exception with a fixed message. fillInStackTrace stores an empty stack trace, so
 * creating one does not record the caller's frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedFlowCancellationException extends CancellationException {
    public ScopedFlowCancellationException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
