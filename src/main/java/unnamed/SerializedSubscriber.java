/*
 * Serializes signals that may come from several threads into one downstream. The thread that finds
 * emitting false delivers directly, while a thread that finds it true appends its signal to queue
 * and returns. After a direct delivery, drainQueue replays queued signals until none are left,
 * then clears emitting. The volatile flag terminated lets callers skip the lock once the stream
 * has ended.
 */
package unnamed;

public final class SerializedSubscriber extends FlowableBase {
   public final FlowableBase downstream;
   public boolean emitting;
   public TaggedState queue;
   public volatile boolean terminated;

   public SerializedSubscriber(FlowableBase downstream) {
      this.downstream = downstream;
   }

   /**
    * Subscribers attaching here are handed straight to the downstream.
    */
   public void subscribeActual(ValueObserver subscriber) {
      this.downstream.subscribe(subscriber);
   }

   public void onSubscribe(Subscription2 subscription) {
      boolean wasTerminated = this.terminated;
      // cancel stays true when the stream has already ended, so a late subscription is cancelled
      // instead of forwarded.
      boolean cancel = true;
      // The unlocked read is only a fast path. terminated is checked again under the lock, because
      // another thread may end the stream between the two reads.
      if (!wasTerminated) {
         synchronized(this) {
            if (!this.terminated) {
               if (this.emitting) {
                  TaggedState current = this.queue;
                  TaggedState queue = current;
                  if (current == null) {
                     queue = new TaggedState(0);
                     this.queue = queue;
                  }

                  queue.add(CompletionSignal.subscription(subscription));
                  return;
               }

               this.emitting = true;
               cancel = false;
            }
         }
      }

      if (cancel) {
         subscription.cancel();
      } else {
         this.downstream.onSubscribe(subscription);
         this.drainQueue();
      }

   }

   public void onNext(Object value) {
      if (!this.terminated) {
         synchronized(this) {
            if (this.terminated) {
               return;
            } else if (this.emitting) {
               TaggedState current = this.queue;
               TaggedState queue = current;
               if (current == null) {
                  queue = new TaggedState(0);
                  this.queue = queue;
               }

               queue.add(CompletionSignal.next(value));
               return;
            } else {
               // This thread now owns delivery. It sends the value outside the lock, then drains
               // whatever other threads queued in the meantime.
               this.emitting = true;
            }
         }

         this.downstream.onNext(value);
         this.drainQueue();
      }

   }

   public void onError(Throwable error) {
      if (this.terminated) {
         PluginHooks.reportError(error);
      } else {
         boolean alreadyTerminated = true;
         synchronized(this) {
            if (!this.terminated) {
               // terminated is set before delivery, so no later signal passes the checks, and a
               // second error goes to PluginHooks.reportError.
               this.terminated = true;
               if (this.emitting) {
                  TaggedState current = this.queue;
                  TaggedState queue = current;
                  if (current == null) {
                     queue = new TaggedState(0);
                     this.queue = queue;
                  }

                  Object signal = CompletionSignal.error(error);

                  // the error is stored in the first slot of the queue
                  ((Object[]) queue.data)[0] = signal;
                  return;
               }

               this.emitting = true;
               alreadyTerminated = false;
            }
         }

         if (alreadyTerminated) {
            PluginHooks.reportError(error);
         } else {
            this.downstream.onError(error);
         }
      }

   }

   public void onComplete() {
      if (!this.terminated) {
         synchronized(this) {
            if (this.terminated) {
               return;
            }

            this.terminated = true;
            if (this.emitting) {
               TaggedState current = this.queue;
               TaggedState queue = current;
               if (current == null) {
                  queue = new TaggedState(0);
                  this.queue = queue;
               }

               queue.add(CompletionSignal.complete());
               return;
            }

            this.emitting = true;
         }

         // When emitting was false, the queue is already empty, because drainQueue clears emitting
         // only after finding the queue null. So no drain is needed after completion.
         this.downstream.onComplete();
      }

   }

   public final void drainQueue() {
      while(true) {
         TaggedState queue;
         synchronized(this) {
            queue = this.queue;
            if (queue == null) {
               this.emitting = false;
               return;
            }

            // The queue is detached under the lock and replayed outside it, so producers can
            // append to a fresh queue while tryAccept runs.
            this.queue = null;
         }

         queue.tryAccept(this.downstream);
      }
   }
}
