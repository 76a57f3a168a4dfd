/*
 * Extends FutureWorkerBase with a scheduleWork method that takes a WorkRequestData and is typed to
 * return a ListenableFuture of Unit.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

public final class FutureWorker extends FutureWorkerBase {
    public ListenableFuture<Unit> scheduleWork(WorkRequestData workRequest) {
        throw null;
    }
}
