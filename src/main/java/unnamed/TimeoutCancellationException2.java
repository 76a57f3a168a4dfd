/*
 * A cancellation for a wait that exceeded a given number of milliseconds, with a message built
 * from that duration.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException2 extends CancellationException {
    public TimeoutCancellationException2(long timeMillis) {
        super(ColumnSpacerHelper.format(timeMillis, "Timed out waiting for ", " ms"));
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs a shared preset trace and skips walking the stack, so creating the exception
        // costs little.
        setStackTrace(ComposeHelpers.EMPTY_TRACE_SECONDARY);
        return this;
    }
}
