/*
 * On timeout the downstream receives onComplete, which ends the sequence normally rather than with
 * an error.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedCompletion extends TimedCompletionBase {
    @Override
    public final void onTimeout() {
        downstream.onComplete();
    }

    public TimedCompletion(SerializedSubscriber2 downstream, long timeout, TimeUnit unit, SchedulerWorker worker) {
        super(downstream, timeout, unit, worker);
    }
}
