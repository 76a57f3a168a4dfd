package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver extends AtomicReference implements Observer2 {
   public final int kind;
   public final Observer2 downstream;
   public final AtomicInteger owner;

   public SwitchingObserver(Observer2 downstream, AtomicInteger owner, int kind) {
      super();
      this.kind = kind;
      this.downstream = downstream;
      this.owner = owner;
   }

   @Override
   public final void onComplete() {
      switch(this.kind) {
         case 0:
            DelayErrorConcatObserver delayErrorParent = (DelayErrorConcatObserver)this.owner;
            delayErrorParent.active = false;
            delayErrorParent.drain();
            break;
         case 1:
         default:
            ConcatObserver parent = (ConcatObserver)this.owner;
            parent.active = false;
            parent.drain();
      }
   }

   @Override
   public final void onError(Throwable error) {
      switch(this.kind) {
         case 0:
            DelayErrorConcatObserver delayErrorParent = (DelayErrorConcatObserver)this.owner;
            ErrorCollector errors = delayErrorParent.errors;
            errors.getClass();
            if (ExceptionHelper.addThrowable(errors, error)) {
               if (!delayErrorParent.delayErrors) {
                  delayErrorParent.upstream.dispose();
               }

               delayErrorParent.active = false;
               delayErrorParent.drain();
            } else {
               RxErrorHooks.onError(error);
            }
            break;
         case 1:
         default:
            ((ConcatObserver)this.owner).dispose();
            ((DownstreamObserver)this.downstream).onError(error);
      }

   }

   @Override
   public final void onNext(Object value) {
      switch(this.kind) {
         case 0:
            this.downstream.onNext(value);
            break;
         case 1:
         default:
            ((DownstreamObserver)this.downstream).onNext(value);
      }

   }

   @Override
   public final void onSubscribe(Lifecycled disposable) {
      switch(this.kind) {
         case 0:
            DisposableHelper.replace(this, disposable);
            break;
         case 1:
         default:
            DisposableHelper.set(this, disposable);
      }

   }
}
