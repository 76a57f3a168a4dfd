/*
 * A work outcome that holds a new ListenableWorker failure result with no output data.
 */
package unnamed;

import androidx.work.ListenableWorker;

public final class FailedWorker extends WorkOutcome {
    public final WorkResult failure;

    public FailedWorker() {
        ListenableWorker.Result.Failure failed = new ListenableWorker.Result.Failure();
        this.failure = failed;
    }
}
