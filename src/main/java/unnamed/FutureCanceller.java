/*
 * Cancels a scheduled future, allowing interruption, when run; both kinds take the same action, so
 * kind does not change the result.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureCanceller implements Runnable {
    public final int kind;

    public FutureCanceller(ScheduledFuture scheduledFuture, int i) {
        this.kind = i;
        this.future = scheduledFuture;
    }

    public final ScheduledFuture future;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Future future = this.future;
        switch (i) {
            case 0:
                future.cancel(true);
                return;
            default:
                future.cancel(true);
                return;
        }
    }
}
