/*
 * Sits between an upstream source and a downstream callback, and the done flag limits it to one
 * terminal signal. In kinds 0 and 1, value holds the predicate, and onNext can end early by
 * disposing upstream and sending the result. In other kinds, value holds the first item until
 * completion. Every kind passes onSubscribe on only when DisposableHelper accepts the new
 * Disposable.
 */
package unnamed;

// Kind 0 reports whether every item matched the predicate, kind 1 whether any item did;
// any other kind emits the single item and fails on a second one.
public final class ObserverAdapter3 implements Observer2, Disposable {
   /**
    * Set when a terminal signal goes downstream; after that, items and completions are ignored and
    * errors go to RxJavaPlugins.
    */
   public boolean done;
   public final int kind;
   public final Object downstream;
   /**
    * The predicate in kinds 0 and 1; in other kinds the first item, null until one arrives and
    * cleared at completion.
    */
   public Object value;
   public Disposable upstream;

   /**
    * Single-item mode uses kind 2, but any kind other than 0 or 1 takes the same branches.
    */
   public ObserverAdapter3(DownstreamObserver downstream) {
      kind = 2;
      this.downstream = downstream;
   }

   /**
    * Predicate mode: value holds the predicate for the whole subscription.
    */
   public ObserverAdapter3(ResultCallback3 downstream, ErrorPredicate predicate, int kind) {
      this.kind = kind;
      this.downstream = downstream;
      this.value = predicate;
   }

   @Override
   public final void dispose() {
      // All branches dispose upstream, so onSubscribe must have stored it before dispose or
      // isDisposed is called.
      switch (this.kind) {
         default: {
            this.upstream.dispose();
            return;
         }
         case 1: {
            this.upstream.dispose();
            return;
         }
         case 0: {
            this.upstream.dispose();
            return;
         }
      }
   }

   @Override
   public final boolean isDisposed() {
      switch (this.kind) {
         default: {
            return this.upstream.isDisposed();
         }
         case 1: {
            return this.upstream.isDisposed();
         }
         case 0: {
            return this.upstream.isDisposed();
         }
      }
   }

   @Override
   public final void onComplete() {
      int kind = this.kind;
      Object downstream = this.downstream;
      switch(kind) {
         case 0:
            // Kind 0 reaching completion means no item failed the predicate, so the answer is
            // true, including for an empty source.
            if (!this.done) {
               this.done = true;
               ((ResultCallback3)downstream).onSuccess(true);
            }
            return;
         case 1:
            // Kind 1 reaching completion means no item matched, so the answer is false, including
            // for an empty source.
            if (!this.done) {
               this.done = true;
               ((ResultCallback3)downstream).onSuccess(false);
            }
            return;
         default:
            if (!this.done) {
               this.done = true;
               // value is cleared before delivery. A null item means the source was empty and ends
               // with onComplete; a source emitting 7 and then completing ends with onSuccess(7).
               Object item = this.value;
               this.value = null;
               if (item == null) {
                  ((DownstreamObserver)downstream).onComplete();
               } else {
                  ((DownstreamObserver)downstream).onSuccess(item);
               }
            }
            return;
      }
   }

   @Override
   public final void onError(Throwable throwable) {
      switch(this.kind) {
         case 0:
            // Once a terminal signal has gone out, a later error goes to RxJavaPlugins, so
            // downstream never sees a second terminal event.
            if (this.done) {
               RxJavaPlugins.onError(throwable);
            } else {
               this.done = true;
               ((ResultCallback3)this.downstream).onError(throwable);
            }
            return;
         case 1:
            if (this.done) {
               RxJavaPlugins.onError(throwable);
            } else {
               this.done = true;
               ((ResultCallback3)this.downstream).onError(throwable);
            }
            return;
         default:
            if (this.done) {
               RxJavaPlugins.onError(throwable);
            } else {
               this.done = true;
               ((DownstreamObserver)this.downstream).onError(throwable);
            }
            return;
      }
   }

   @Override
   public final void onNext(Object item) {
      int kind = this.kind;
      Object downstream = this.downstream;
      switch(kind) {
         case 0:
            if (!this.done) {
               try {
                  // Matching items are skipped; the first failing one decides. With items 2, 4, 5
                  // and an even-number test, 5 fails, upstream is disposed and downstream gets
                  // false.
                  if (((ErrorPredicate)this.value).test(item)) {
                     return;
                  }
               } catch (Throwable t) {
                  // throwIfFatal rethrows fatal errors. Any other error disposes upstream and goes
                  // through onError, which sets done.
                  Exceptions.throwIfFatal(t);
                  this.upstream.dispose();
                  this.onError(t);
                  return;
               }

               // done is set before disposing and signalling, so later onNext, onComplete or
               // onError calls are not forwarded.
               this.done = true;
               this.upstream.dispose();
               ((ResultCallback3)downstream).onSuccess(false);
            }

            return;
         case 1:
            if (!this.done) {
               try {
                  // Kind 1 mirrors kind 0: non-matching items are skipped, and the first match
                  // disposes upstream and yields true.
                  if (!((ErrorPredicate)this.value).test(item)) {
                     return;
                  }
               } catch (Throwable t) {
                  Exceptions.throwIfFatal(t);
                  this.upstream.dispose();
                  this.onError(t);
                  return;
               }

               this.done = true;
               this.upstream.dispose();
               ((ResultCallback3)downstream).onSuccess(true);
            }

            return;
         default:
            if (!this.done) {
               // A second item ends the stream with an error and disposes upstream: items "a" then
               // "b" fail at "b", and "a" is never delivered.
               if (this.value != null) {
                  this.done = true;
                  this.upstream.dispose();
                  ((DownstreamObserver)downstream).onError(new IllegalArgumentException("Sequence contains more than one element!"));
               } else {
                  this.value = item;
               }
            }

            return;
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      int kind = this.kind;
      Object downstream = this.downstream;
      switch(kind) {
         case 0:
            // Only a Disposable that validate accepts is stored; downstream then gets this adapter
            // as its handle for dispose and isDisposed.
            if (DisposableHelper.validate(this.upstream, d)) {
               this.upstream = d;
               ((ResultCallback3)downstream).onSubscribe(this);
            }
            return;
         case 1:
            if (DisposableHelper.validate(this.upstream, d)) {
               this.upstream = d;
               ((ResultCallback3)downstream).onSubscribe(this);
            }
            return;
         default:
            if (DisposableHelper.validate(this.upstream, d)) {
               this.upstream = d;
               ((DownstreamObserver)downstream).onSubscribe(this);
            }
            return;
      }
   }
}
