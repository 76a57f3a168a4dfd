/*
 * Flowable subscriber that relays upstream signals to one of two observer types, chosen by kind.
 * Kinds 0 and 1 forward only completion and error to an Observer and drop every item; any other
 * kind forwards items too, to an Observer2. onSubscribe stores the upstream subscription, passes
 * this object downstream as its Disposable, then requests an unbounded count. dispose cancels
 * upstream and sets the field to CANCELLED, which is the only condition isDisposed tests.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class SwitchingSubscriber3 implements FlowableSubscriber, Disposable {
   /**
    * Null until onSubscribe has stored a subscription; dispose calls cancel on it directly, so it
    * must run after onSubscribe.
    */
   public Subscription2 subscription;
   public final Object downstream;
   public final int kind;

   public SwitchingSubscriber3(Object downstream, int kind) {
      this.kind = kind;
      this.downstream = downstream;
   }

   private final void consumeFirst(Object value) {
   }

   private final void consumeSecond(Object value) {
   }

   @Override
   public void dispose() {
      switch(this.kind) {
      case 0:
         this.subscription.cancel();
         this.subscription = SubscriptionHelper.CANCELLED;
         break;
      case 1:
         this.subscription.cancel();
         this.subscription = SubscriptionHelper.CANCELLED;
         break;
      default:
         this.subscription.cancel();
         this.subscription = SubscriptionHelper.CANCELLED;
      }

   }

   @Override
   public boolean isDisposed() {
      boolean disposed;
      switch(this.kind) {
      case 0:
         if (this.subscription == SubscriptionHelper.CANCELLED) {
            disposed = true;
         } else {
            disposed = false;
         }
         break;
      case 1:
         if (this.subscription == SubscriptionHelper.CANCELLED) {
            disposed = true;
         } else {
            disposed = false;
         }
         break;
      default:
         if (this.subscription == SubscriptionHelper.CANCELLED) {
            disposed = true;
         } else {
            disposed = false;
         }
      }

      return disposed;
   }

   @Override
   public void onComplete() {
      switch(this.kind) {
      case 0:
         ((Observer)this.downstream).onComplete();
         break;
      case 1:
         // Only kind 1 marks itself CANCELLED on completion or error, so only for that kind does
         // isDisposed turn true after a terminal signal without an explicit dispose.
         this.subscription = SubscriptionHelper.CANCELLED;
         ((Observer)this.downstream).onComplete();
         break;
      default:
         ((Observer2)this.downstream).onComplete();
      }

   }

   @Override
   public void onError(Throwable e) {
      switch(this.kind) {
      case 0:
         ((Observer)this.downstream).onError(e);
         break;
      case 1:
         this.subscription = SubscriptionHelper.CANCELLED;
         ((Observer)this.downstream).onError(e);
         break;
      default:
         ((Observer2)this.downstream).onError(e);
      }

   }

   @Override
   public void onNext(Object t) {
      switch(this.kind) {
      case 0:
      // Kinds 0 and 1 discard every item, so their downstream sees only onSubscribe, onComplete
      // and onError.
      case 1:
         break;
      default:
         ((Observer2)this.downstream).onNext(t);
      }

   }

   @Override
   public void onSubscribe(Subscription2 s) {
      switch(this.kind) {
      case 0:
         // s is stored and announced downstream only when validate accepts it against the current
         // field.
         if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            ((Observer)this.downstream).onSubscribe(this);
            // The request comes after downstream's onSubscribe, so downstream already holds the
            // Disposable before any item can arrive; Long.MAX_VALUE puts no bound on demand.
            s.request(Long.MAX_VALUE);
         }
         break;
      case 1:
         if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            ((Observer)this.downstream).onSubscribe(this);
            s.request(Long.MAX_VALUE);
         }
         break;
      default:
         if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            ((Observer2)this.downstream).onSubscribe(this);
            s.request(Long.MAX_VALUE);
         }
      }

   }
}
