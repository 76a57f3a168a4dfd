/*
 * Emits the ints from index up to, but not including, end to a ValueObserver, as a subscription
 * that honours requested demand. The subscription itself stores the outstanding demand, read with
 * get and changed with addAndGet. request emits only when adding to that demand found it at zero,
 * so one caller drains at a time while others just add to it. mode 0 treats the downstream as a
 * ConditionalValueObserver, whose tryOnNext may refuse an item without using up demand; other
 * modes use plain onNext. poll, isEmpty and clear let a fused consumer pull the same range
 * directly.
 */
package unnamed;

public final class IntRangeSubscription extends QueueSubscriptionBase {
   /**
    * Volatile because cancel() may come from another thread while a request loop is running, and
    * each loop step reads it fresh.
    */
   public volatile boolean cancelled;
   public final int mode;
   /**
    * The next value to hand out: poll advances it, and the bounded-demand loop writes it back when
    * it pauses for more demand.
    */
   public int index;
   public final int end;
   public final ValueObserver downstream;

   public IntRangeSubscription(ValueObserver downstream, int index, int end, int mode) {
      super();
      this.mode = mode;
      this.index = index;
      this.end = end;
      this.downstream = downstream;
   }

   @Override
   public final void cancel() {
      this.cancelled = true;
   }

   @Override
   public final void clear() {
      // Moving index to end makes isEmpty() true and poll() return null from then on.
      this.index = this.end;
   }

   @Override
   public final boolean isEmpty() {
      return this.index == this.end;
   }

   @Override
   public final Object poll() {
      // Example: with index 3 and end 5, three polls return 3, then 4, then null.
      int oldIndex = this.index;
      if (oldIndex == this.end) {
         return null;
      }
      this.index = oldIndex + 1;
      return oldIndex;
   }

   @Override
   public final void request(long requested) {
      // addRequested returns the demand held before this call; a nonzero result means another
      // request call is already emitting and will pick up the added amount.
      if (SubscriptionHelper.validate(requested) && BackpressureHelper.addRequested(this, requested) == 0L) {
         // Unbounded demand: emit the whole range without counting.
         if (requested == Long.MAX_VALUE) {
            switch (this.mode) {
               case 0: {
                  int stop = this.end;
                  ConditionalValueObserver observer = (ConditionalValueObserver)this.downstream;
                  int current = this.index;
                  while (true) {
                     boolean isCancelled = this.cancelled;
                     // Cancellation is checked before completion and before every item, so after
                     // cancel() neither further values nor onComplete are sent.
                     if (current == stop) {
                        if (isCancelled) {
                           break;
                        }
                        observer.onComplete();
                        break;
                     }
                     if (isCancelled) {
                        break;
                     }
                     // The tryOnNext result is ignored here because demand is unbounded and needs
                     // no counting.
                     observer.tryOnNext(current);
                     current++;
                  }
                  break;
               }
               default: {
                  int stop = this.end;
                  ValueObserver observer = this.downstream;
                  int current = this.index;
                  while (true) {
                     boolean isCancelled = this.cancelled;
                     if (current == stop) {
                        if (isCancelled) {
                           break;
                        }
                        observer.onComplete();
                        break;
                     }
                     if (isCancelled) {
                        break;
                     }
                     observer.onNext(current);
                     current++;
                  }
                  break;
               }
            }
            return;
         }
         // Bounded demand: emit up to the requested amount, then wait for more.
         slowPath: switch (this.mode) {
            case 0: {
               int stop = this.end;
               int current = this.index;
               ConditionalValueObserver observer = (ConditionalValueObserver)this.downstream;
               while (true) {
                  long emitted = 0L;
                  while (true) {
                     // The inner loop emits while this round still has demand and the range has
                     // values left.
                     if (emitted != requested && current != stop) {
                        if (this.cancelled) {
                           break slowPath;
                        }
                        // A refused item is skipped, since current still advances, but it is not
                        // counted, so it does not use up demand.
                        if (observer.tryOnNext(current)) {
                           emitted += 1L;
                        }
                        current++;
                     } else {
                        if (current == stop) {
                           if (!this.cancelled) {
                              observer.onComplete();
                           }
                           break slowPath;
                        }
                        // Demand is read again because concurrent request calls may have added to
                        // it while this round was emitting.
                        requested = this.get();
                        if (emitted == requested) {
                           // The position is saved before demand is reduced. Example: index 3, end
                           // 6, request(2) emits 3 and 4, get() returns 2, index becomes 5 and
                           // addAndGet(-2) gives 0, so the loop exits. A later request(1) emits 5,
                           // reaches end and completes.
                           this.index = current;
                           requested = this.addAndGet(-emitted);
                           if (requested == 0L) {
                              break slowPath;
                           }
                           // A nonzero remainder means more demand arrived, so the outer loop
                           // starts a new round with emitted reset to 0 and requested holding what
                           // is left.
                           break;
                        }
                     }
                  }
               }
            }
            default: {
               int stop = this.end;
               int current = this.index;
               ValueObserver observer = this.downstream;
               while (true) {
                  long emitted = 0L;
                  while (true) {
                     if (emitted != requested && current != stop) {
                        if (this.cancelled) {
                           break slowPath;
                        }
                        observer.onNext(current);
                        emitted += 1L;
                        current++;
                     } else {
                        if (current == stop) {
                           if (!this.cancelled) {
                              observer.onComplete();
                           }
                           break slowPath;
                        }
                        // As in the conditional branch, demand is read again and only this round's
                        // emissions are subtracted, so amounts added meanwhile are kept.
                        requested = this.get();
                        if (emitted == requested) {
                           this.index = current;
                           requested = this.addAndGet(-emitted);
                           if (requested == 0L) {
                              break slowPath;
                           }
                           break;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final int requestFusion(int requestedMode) {
      // Reports fusion mode 1 only when that mode was asked for.
      return requestedMode & 1;
   }
}
