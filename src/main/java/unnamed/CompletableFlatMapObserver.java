/*
 * Completion observer with two modes chosen by constructor. Mode 0 subscribes to completion
 * sources from an iterator one after another, using the inherited counter as a work-in-progress
 * count so that sources completing synchronously do not recurse. Mode 1 waits on a given number of
 * sources at once, completes downstream when that count reaches zero, and delivers only the first
 * error. The state and disposable fields hold the iterator and a swappable slot in mode 0, and a
 * once flag and a disposable set in mode 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableFlatMapObserver extends AtomicInteger implements CompletionObserver {
      public final int kind;
      public final CompletionObserver downstream;
      public final Object state;
      public final DisposableRef disposable;

      public CompletableFlatMapObserver(CompletionObserver observer, Iterator sources) {
         this.kind = 0;
         super();
         this.downstream = observer;
         this.state = sources;
         this.disposable = new SwappableDisposable(2);
      }

      /**
       * Only the call that moves the counter up from 0 runs the loop; any other call just raises
       * it and returns. Example: the loop subscribes source A, which completes during subscribe
       * and calls drain, raising the counter from 1 to 2. decrementAndGet then gives 1, so the
       * loop goes on to the next source instead of returning.
       */
      public void drain() {
         CompletionObserver observer = this.downstream;
         SwappableDisposable container = (SwappableDisposable)this.disposable;
         if (!container.isDisposed()) {
            if (this.getAndIncrement() == 0) {
               Iterator sources = (Iterator)this.state;

               while(true) {
                  if (container.isDisposed()) {
                     return;
                  }

                  boolean hasNext;
                  try {
                     hasNext = sources.hasNext();
                  } catch (Throwable e) {
                     // Fatal throwables are rethrown by ErrorChecks, and any other failure of the
                     // iterator ends the sequence through onError.
                     ErrorChecks.rethrowIfFatal(e);
                     observer.onError(e);
                     return;
                  }

                  // An exhausted iterator completes downstream, so an empty iterator completes at
                  // once.
                  if (!hasNext) {
                     observer.onComplete();
                     return;
                  }

                  CompletionSource source;
                  try {
                     Object next = sources.next();
                     ComposeUtils.requireNonNull(next, "The CompletableSource returned is null");
                     source = (CompletionSource)next;
                  } catch (Throwable e) {
                     ErrorChecks.rethrowIfFatal(e);
                     observer.onError(e);
                     return;
                  }

                  source.subscribe(this);
                  if (this.decrementAndGet() == 0) {
                     return;
                  }
               }
            }
         }
      }

      @Override
      public final void onComplete(){
         switch (kind){
            case 0:{
               drain();
               break;
            }
            default:{
               // Only the decrement that reaches zero may complete, and the once flag blocks
               // completion if an error already claimed it.
               if (decrementAndGet() == 0 && ((AtomicBoolean)state).compareAndSet(false,true)){
                  downstream.onComplete();
               }
               break;
            }
         }
      }

      @Override
      public final void onError(Throwable error){
         switch (kind){
            case 0:{
               downstream.onError(error);
               break;
            }
            // An error disposes every source in the set, and an error arriving after the flag is
            // taken goes to ErrorReporter instead of downstream.
            default:{
               ((DisposableSet)disposable).dispose();
               if (((AtomicBoolean)state).compareAndSet(false, true)) {
                  downstream.onError(error);
               } else {
                  ErrorReporter.reportUndeliverable(error);
               }
               break;
            }
         }
      }

   @Override
   public final void onSubscribe(DisposableRef upstream) {
      switch (kind){
         case 0:{
            SwappableDisposable container = (SwappableDisposable)disposable;
            // Each new source's disposable replaces the previous one in the single slot, so
            // disposing reaches the current source.
            DisposableHelpers.replace(container, upstream);
            break;
         }
         default:{
            ((DisposableSet)disposable).add(upstream);
            break;
         }
      }
   }

   public CompletableFlatMapObserver(CompletionObserver observer, AtomicBoolean once, DisposableSet set, int count) {
      this.kind = 1;
      super();
      this.downstream = observer;
      this.state = once;
      this.disposable = set;
      // The counter starts at count, the number of completions to wait for before finishing.
      this.lazySet(count);
   }
}
