/*
 * Receives values from one upstream source for a ParallelDrainSubscriber and either hands each
 * value straight to the parent's downstream or buffers it in a lazily created BoundedQueue for the
 * parent's drainLoop. The parent's atomic integer serves as a work-in-progress counter. A thread
 * that moves it from 0 to 1 may emit directly, and any other signal only increments it so the
 * owner drains again. Consumed items are counted in requested and replenished from upstream in
 * batches of limit.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferedSubscriber extends AtomicReference implements FlowableSubscriber {
   public final ParallelDrainSubscriber downstream;
   public final int limit;
   public final int prefetch;
   /**
    * Items consumed since the last upstream request, reset to 0 when a batch is requested.
    */
   public long requested;
   public volatile BoundedQueue queue;

   public BufferedSubscriber(ParallelDrainSubscriber downstream, int prefetch) {
      this.downstream = downstream;
      this.prefetch = prefetch;
      // Three quarters of prefetch: prefetch 16 gives 16 - (16 >> 2) = 12.
      this.limit = prefetch - (prefetch >> 2);
   }

   /**
    * onNext and produced read this subscription back through get(), so it must be set before
    * values arrive.
    */
   @Override
   public void onSubscribe(Subscription2 subscription) {
      SubscriptionUtil.setOnce(this, subscription, this.prefetch);
   }

   @Override
   public void onNext(Object value) {
      ParallelDrainSubscriber parent = this.downstream;
      int parentMode = parent.mode;
      int limit = this.limit;
      long produced;
      switch (parentMode) {
         case 0: {
            DownstreamSubscriber actual = parent.downstream;
            AtomicLong parentRequested = parent.requested;
            // Emit directly when no drain is running and there is demand, otherwise queue the value.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
               // Emits on this thread, then lowers the parent's demand unless it is
               // Long.MAX_VALUE, which is left untouched as unbounded.
               if (parentRequested.get() != 0L) {
                  actual.onNext(value);
                  if (parentRequested.get() != Long.MAX_VALUE) {
                     parentRequested.decrementAndGet();
                  }

                  produced = this.requested + 1L;
                  if (produced >= (long)limit) {
                     this.requested = 0L;
                     ((Subscription2)this.get()).request(produced);
                  } else {
                     this.requested = produced;
                  }
               } else if (!((BoundedQueue) this.getQueue()).offer(value)) {
                  // In mode 0 an overflow calls parent.cancelAll. The error goes downstream only
                  // if it is the first one set in errors; otherwise it goes to ErrorHooks.
                  parent.cancelAll();
                  GenericRuntimeException error = new GenericRuntimeException("Queue full?!");
                  if (parent.errors.compareAndSet((Throwable)null, error)) {
                     actual.onError(error);
                  } else {
                     ErrorHooks.onError(error);
                  }

                  return;
               }

               // A non-zero result means other signals came in while this thread held the counter,
               // so it goes on to drainLoop instead of returning.
               if (parent.decrementAndGet() == 0) {
                  return;
               }
            } else {
               if (!((BoundedQueue) this.getQueue()).offer(value)) {
                  parent.cancelAll();
                  parent.onInnerError(new GenericRuntimeException("Queue full?!"));
                  return;
               }

               // Only the caller that moves the counter off 0 runs drainLoop; otherwise the value
               // waits in the queue for the thread already draining.
               if (parent.getAndIncrement() != 0) {
                  return;
               }
            }
            break;
         }
         default: {
            AtomicInteger remaining = parent.remaining;
            AtomicHolder errors = parent.errors;
            AtomicLong parentRequested = parent.requested;
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
               if (parentRequested.get() != 0L) {
                  parent.downstream.onNext(value);
                  if (parentRequested.get() != Long.MAX_VALUE) {
                     parentRequested.decrementAndGet();
                  }

                  produced = this.requested + 1L;
                  if (produced >= (long)limit) {
                     this.requested = 0L;
                     ((Subscription2)this.get()).request(produced);
                  } else {
                     this.requested = produced;
                  }
               } else if (!((BoundedQueue) this.getQueue()).offer(value)) {
                  // Outside mode 0 an overflow cancels this source's subscription through
                  // SubscriptionUtil.cancel, adds the error to the accumulator and counts this
                  // source as finished before draining.
                  SubscriptionUtil.cancel(this);
                  GenericRuntimeException error = new GenericRuntimeException("Queue full?!");
                  ErrorAccumulator.add(errors, error);
                  remaining.decrementAndGet();
                  parent.drainLoop();
                  return;
               }

               if (parent.decrementAndGet() == 0) {
                  return;
               }
            } else {
               // The error is recorded and remaining is lowered only when SubscriptionUtil.cancel
               // returns true.
               if (!((BoundedQueue) this.getQueue()).offer(value) && SubscriptionUtil.cancel(this)) {
                  GenericRuntimeException error = new GenericRuntimeException("Queue full?!");
                  ErrorAccumulator.add(errors, error);
                  remaining.decrementAndGet();
               }

               if (parent.getAndIncrement() != 0) {
                  return;
               }
            }
            break;
         }
      }

      parent.drainLoop();
   }

   @Override
   public void onError(Throwable error) {
      this.downstream.onInnerError(error);
   }

   @Override
   public void onComplete() {
      ParallelDrainSubscriber parent = this.downstream;
      switch (parent.mode) {
         case 0:
            parent.remaining.decrementAndGet();
            parent.drain();
            return;
         default:
            parent.remaining.decrementAndGet();
            parent.drain();
      }
   }

   /**
    * Created lazily, so a source whose values all take the direct path never allocates a queue.
    */
   public ExtensionMarker getQueue() {
      BoundedQueue queue = this.queue;
      if (queue == null) {
         queue = new BoundedQueue(this.prefetch);
         this.queue = queue;
      }

      return queue;
   }

   /**
    * Counts one consumed item; on reaching limit it requests that many and restarts at 0, so with
    * limit 12 every twelfth call requests 12.
    */
   public void produced() {
      long produced = this.requested + 1L;
      if (produced == (long)this.limit) {
         this.requested = 0L;
         ((Subscription2)this.get()).request(produced);
      } else {
         this.requested = produced;
      }
   }
}
