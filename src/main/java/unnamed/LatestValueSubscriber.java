/*
 * Keeps at most one pending update in a one-slot queue and never discards an update that is not
 * replaceable in favour of a replaceable one.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LatestValueSubscriber extends ObserverBase {
   public final AtomicInteger pendingCount = new AtomicInteger();
   public final ArrayBlockingQueue queue = new ArrayBlockingQueue(1);

   public final void onComplete() {
   }

   public final void onError(Throwable error) {
      ErrorReporter.report(error);
   }

   public final void onNext(Object value) {
      QueuedUpdate update = (QueuedUpdate)value;
      // Reads and clears pendingCount in one step. The update is queued only when that count was
      // exactly 1 or the update cannot be replaced; otherwise it is dropped.
      int pending = this.pendingCount.getAndSet(0);
      if (pending == 1 || !update.isReplaceable()) {
         while(true) {
            boolean offered = this.queue.offer(update);
            if (offered) {
               break;
            }

            // Queue is full: take the queued item and keep it if it must not be dropped.
            value = this.queue.poll();
            // A polled replaceable item is discarded and the new update retried, while a
            // non-replaceable polled item is re-offered in place of the new update.
            if (value != null && !((QueuedUpdate)value).isReplaceable()) {
               update = (QueuedUpdate)value;
            }
         }
      }

   }
}
