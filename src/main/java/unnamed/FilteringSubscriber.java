/*
 * Sits between an upstream source and a downstream observer and passes on only values the
 * predicate accepts. In mode 0 the downstream is conditional and its tryOnNext result decides
 * acceptance; in any other mode the downstream gets onNext and every passing value counts as
 * accepted. The done flag ends delivery after the first terminal event, and a throwing predicate
 * cancels upstream and becomes an error. onSubscribe must arrive first, since cancel, request and
 * onNext dereference upstream.
 */
package unnamed;

public final class FilteringSubscriber implements ConditionalValueObserver, Subscription2 {
   public final int mode;
   public final ErrorPredicate predicate;
   /**
    * Set by the first onComplete or onError; values after that are ignored and further errors are
    * sent to UndeliverableErrors.report.
    */
   public boolean done;
   public final ValueObserver downstream;
   public Subscription2 upstream;

   public FilteringSubscriber(ValueObserver downstream, ErrorPredicate predicate, int mode) {
      this.mode = mode;
      this.predicate = predicate;
      this.downstream = downstream;
   }

   @Override
   public final void cancel() {
      this.upstream.cancel();
   }

   @Override
   public final boolean tryOnNext(Object value) {
      int mode = this.mode;
      ValueObserver downstream = this.downstream;
      ErrorPredicate predicate = this.predicate;
      boolean accepted = false;
      switch(mode) {
         case 0:
            if (!this.done) {
               boolean passes;
               try {
                  passes = predicate.test(value);
               } catch (Throwable e) {
                  // throwIfFatal sees the error first; upstream is cancelled before onError so no
                  // more values come in.
                  Exceptions.throwIfFatal(e);
                  this.cancel();
                  this.onError(e);
                  return accepted;
               }

               if (!passes) {
                  return accepted;
               }

               accepted = ((ConditionalValueObserver)downstream).tryOnNext(value);
            }

            return accepted;
         default:
            if (!this.done) {
               boolean passes;
               try {
                  passes = predicate.test(value);
               } catch (Throwable e) {
                  Exceptions.throwIfFatal(e);
                  this.cancel();
                  this.onError(e);
                  return accepted;
               }

               if (!passes) {
                  return accepted;
               }

               // A plain downstream has no way to refuse, so any value that passes the filter is
               // reported as accepted.
               downstream.onNext(value);
               accepted = true;
            }

            return accepted;
      }
   }

   @Override
   public final void onComplete() {
      int mode = this.mode;
      ValueObserver downstream = this.downstream;
      switch(mode) {
         case 0:
            if (!this.done) {
               this.done = true;
               ((ConditionalValueObserver)downstream).onComplete();
            }
            break;
         default:
            if (!this.done) {
               this.done = true;
               downstream.onComplete();
            }
      }
   }

   @Override
   public final void onError(Throwable error) {
      int mode = this.mode;
      ValueObserver downstream = this.downstream;
      switch(mode) {
         case 0:
            // A second terminal event cannot be delivered, so it goes to
            // UndeliverableErrors.report.
            if (this.done) {
               UndeliverableErrors.report(error);
            } else {
               this.done = true;
               ((ConditionalValueObserver)downstream).onError(error);
            }
            break;
         default:
            if (this.done) {
               UndeliverableErrors.report(error);
            } else {
               this.done = true;
               downstream.onError(error);
            }
      }
   }

   @Override
   public final void onNext(Object value) {
      // A value that was not accepted used up one unit of demand without reaching downstream, so
      // one more is requested; e.g. with 3 requested and 1 rejected, the extra request lets
      // downstream still receive 3.
      if (!this.tryOnNext(value) && !this.done) {
         this.upstream.request(1L);
      }
   }

   @Override
   public final void onSubscribe(Subscription2 subscription) {
      int mode = this.mode;
      ValueObserver downstream = this.downstream;
      switch(mode) {
         case 0:
            // The subscription is stored and this object handed downstream only when validate
            // accepts it against the current upstream.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
               this.upstream = subscription;
               ((ConditionalValueObserver)downstream).onSubscribe(this);
            }
            break;
         default:
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
               this.upstream = subscription;
               downstream.onSubscribe(this);
            }
      }
   }

   @Override
   public final void request(long count) {
      // Demand passes straight to upstream; rejected values are made up for in onNext.
      this.upstream.request(count);
   }
}
