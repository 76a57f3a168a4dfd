/*
 * Forwards at most limit items from upstream to a ValueObserver, then cancels upstream and
 * completes downstream. It also serves as the downstream's subscription, so cancel and request
 * pass through it; done ensures downstream sees at most one terminal signal, and the inherited
 * boolean marks that the first request was seen.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LimitSubscriber extends AtomicBoolean implements FlowableSubscriber, Subscription2 {
   public final ValueObserver downstream;
   public final long limit;
   public long remaining;
   public Subscription2 upstream;
   public boolean done;

   public LimitSubscriber(ValueObserver downstream, long limit) {
      this.downstream = downstream;
      this.limit = limit;
      this.remaining = limit;
   }

   @Override
   public final void cancel() {
      this.upstream.cancel();
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   @Override
   public final void onError(Throwable t) {
      if (!this.done) {
         this.done = true;
         this.upstream.cancel();
         this.downstream.onError(t);
      } else {
         ErrorReporter.onError(t);
      }

   }

   /**
    * remaining drops before the check: with limit 2 the second item leaves 0, is still delivered,
    * then triggers cancel and completion; later items are ignored.
    */
   @Override
   public final void onNext(Object t) {
      if (!this.done) {
         long r = this.remaining;
         this.remaining = r - 1L;
         if (r > 0L) {
            boolean stop = this.remaining == 0L;
            this.downstream.onNext(t);
            if (stop) {
               this.upstream.cancel();
               this.onComplete();
            }
         }

      }
   }

   @Override
   public final void onSubscribe(Subscription2 s) {
      if (SubscriptionValidator.validate(this.upstream, s)) {
         this.upstream = s;
         if (this.limit == 0L) {
            s.cancel();
            this.done = true;
            EmptySubscriptions.complete(this.downstream);
         } else {
            this.downstream.onSubscribe(this);
         }

      }
   }

   /**
    * Only the first accepted request can be widened: if it asks for at least limit items, say 10
    * with limit 5, upstream gets Long.MAX_VALUE because onNext stops at the limit anyway.
    */
   @Override
   public final void request(long n) {
      if (!SubscriptionValidator.validate(n)) {
         return;
      }
      if (!this.get() && this.compareAndSet(false, true) && n >= this.limit) {
         this.upstream.request(Long.MAX_VALUE);
      } else {
         this.upstream.request(n);
      }

   }
}
