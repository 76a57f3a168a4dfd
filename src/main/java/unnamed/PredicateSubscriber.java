/*
 * Filters values between an upstream and a ValueObserver, with kind setting the mode. Kind 0 drops
 * values while the predicate holds, then passes everything from the first miss on. Kind 1 passes
 * each value and completes after the first match. Kind 2 passes values while the predicate holds
 * and completes at the first miss. This object is handed downstream as the subscription, so
 * request and cancel go straight upstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class PredicateSubscriber implements FlowableSubscriber, Subscription2 {
   public final ValueObserver downstream;
   public final ErrorPredicate predicate;
   public Subscription2 upstream;
   public boolean done;

   public PredicateSubscriber(ValueObserver downstream, ErrorPredicate predicate, int kind) {
      this.kind = kind;
      this.downstream = downstream;
      this.predicate = predicate;
   }

   public void onSubscribe(Subscription2 subscription) {

      switch (kind) {
         case 0: {
            // All three kinds subscribe the same way. Only when SubscriptionHelper.validate
            // accepts the subscription against the current upstream is it stored and this object
            // announced downstream.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
               this.upstream = subscription;
               this.downstream.onSubscribe(this);
            }

            return;
         }
         case 1: {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
               this.upstream = subscription;
               this.downstream.onSubscribe(this);
            }

            return;
         }
         default: {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
               this.upstream = subscription;
               this.downstream.onSubscribe(this);
            }

            return;
         }
      }

   }

   public void onNext(Object value) {

      switch(kind){
         case 0 : {
            if (this.done) {
               this.downstream.onNext(value);
            } else {
               boolean matches;
               try {
                  matches = this.predicate.test(value);
               } catch (Throwable e) {
                  // After Exceptions.throwIfFatal, upstream is cancelled and the predicate's
                  // exception becomes the stream's error.
                  Exceptions.throwIfFatal(e);
                  this.upstream.cancel();
                  this.downstream.onError(e);
                  return;
               }

               if (matches) {
                  // Each dropped value is replaced by requesting one more, so skipped items do not
                  // use up downstream demand. For example, with x<3 over 1,2,5, the values 1 and 2
                  // each trigger one extra request, and 5 sets done and is emitted.
                  this.upstream.request(1L);
               } else {
                  this.done = true;
                  this.downstream.onNext(value);
               }
            }

            return;
         }
         case 1 : {
            if (this.done) {
               return;
            }

            // The value is emitted before the test, so the matching value itself is delivered. For
            // example, with x>2 over 1,3,4, the output is 1 and 3, then completion.
            this.downstream.onNext(value);

            boolean matches;
            try {
               matches = this.predicate.test(value);
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               this.upstream.cancel();
               // The error goes through this.onError so the done guard decides whether it reaches
               // downstream.
               this.onError(e);
               return;
            }

            if (!matches) {
               return;
            }

            // done is set before cancel and onComplete, so later upstream signals are ignored, or,
            // for errors, reported to PluginHooks.
            this.done = true;
            this.upstream.cancel();
            this.downstream.onComplete();

            return;
         }
         default : {
            if (this.done) {
               return;
            }

            boolean matches;
            try {
               matches = this.predicate.test(value);
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               this.upstream.cancel();
               this.onError(e);
               return;
            }

            // A failed test ends the stream without emitting that value. For example, with x<3
            // over 1,2,5, the output is 1 and 2, then completion at 5.
            if (!matches) {
               this.done = true;
               this.upstream.cancel();
               this.downstream.onComplete();
            } else {
               this.downstream.onNext(value);
            }

            return;
         }
      }


   }

   public void onError(Throwable error) {

      // Kind 0 passes errors straight on. Kinds 1 and 2 deliver only the first terminal signal.
      switch (kind) {
         case 0 : {
            this.downstream.onError(error);
            break;
         }
         case 1 : {
            if (this.done) {
               PluginHooks.reportError(error);
            } else {
               this.done = true;
               this.downstream.onError(error);
            }
            break;
         }
         default: {
            if (this.done) {
               PluginHooks.reportError(error);
            } else {
               this.done = true;
               this.downstream.onError(error);
            }

            break;
         }
      }
   }

   public void onComplete() {

      switch (kind) {
         case 0 : {
            this.downstream.onComplete();
            break;
         }
         case 1 : {
            if (!this.done) {
               this.done = true;
               this.downstream.onComplete();
            }
            break;
         }

         default: {
            if (!this.done) {
               this.done = true;
               this.downstream.onComplete();
            }

         }
      }

   }

   public void request(long n) {

      switch (kind) {
         case 0 : {
            this.upstream.request(n);
            break;
         }
         case 1 : {
            this.upstream.request(n);
            break;
         }
         default: {
            this.upstream.request(n);
         }
      }

   }

   public void cancel() {

      switch (kind) {
         case 0 : {
            this.upstream.cancel();
            break;
         }
         case 1 : {
            this.upstream.cancel();
            break;
         }
         default : {
            this.upstream.cancel();
         }
      }

   }

   public final int kind;
}
