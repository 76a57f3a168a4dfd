/*
 * Adapts a ClosingFuture to Guava's AsyncFunction by picking, from the int kind fixed at
 * construction, how the input is handed to the future's closeables through g. Kind 0 passes the
 * input as a plain Object, and any other kind casts it to Throwable first.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClosingFutureFunction implements AsyncFunction {
    public final int kind;
    public final ClosingFuture future;

    public ClosingFutureFunction(ClosingFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 0:
                future.closeables.g(input);
                throw null;
            default:
                // Any non-zero kind needs the input to be a Throwable, or the cast throws
                // ClassCastException before g is reached.
                future.closeables.g((Throwable) input);
                throw null;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
