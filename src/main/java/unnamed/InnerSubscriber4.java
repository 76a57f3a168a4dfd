/*
 * Inner subscriber of a merge parent that delivers one success or one error. A success is stored
 * in the volatile field and the parent's drain loop runs; an error first detaches this subscriber
 * from the parent's current slot, then is added to the parent's collected errors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber4 extends AtomicReference implements ResultCallback3 {
   public final MergeParent parent;
   public volatile Object value;

   public InnerSubscriber4(MergeParent var1) {
      this.parent = var1;
   }

   public void onError(Throwable var1) {
      MergeParent var2 = this.parent;
      AtomicReference var3 = var2.current;

      // compareAndSet is retried while the slot still holds this subscriber; once another
      // subscriber occupies it, the error is reported globally instead.
      while (!var3.compareAndSet(this, null)) {
         if (var3.get() != this) {
            RxErrors.report(var1);
            return;
         }
      }

      AtomicHolder var4 = var2.errors;
      var4.getClass();
      if (ExceptionHelper.addThrowable(var4, var1)) {
         // Without delayed errors, upstream is cancelled and the parent terminated before the
         // drain loop runs.
         if (!var2.delayErrors) {
            var2.upstream.cancel();
            var2.onTerminated();
         }

         var2.drainLoop();
         return;
      }

      RxErrors.report(var1);
   }

   public void onSubscribe(Disposable var1) {
      DisposableHelper.setOnce(this, var1);
   }

   public void onSuccess(Object var1) {
      this.value = var1;
      this.parent.drainLoop();
   }
}
