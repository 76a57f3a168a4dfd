/*
 * Disposable handle tying one Observer2 to its ListenerSubject; the inherited boolean serves as
 * the disposed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerDisposable extends AtomicBoolean implements DisposableResource {
   public final Observer2 downstream;
   public final ListenerSubject parent;

   public ListenerDisposable(Observer2 downstream, ListenerSubject parent) {
      this.downstream = downstream;
      this.parent = parent;
   }

   @Override
   public final void dispose() {
      // compareAndSet lets only the first dispose call, even under races, remove this from the
      // parent.
      if (this.compareAndSet(false, true)) {
         this.parent.remove(this);
      }

   }

   @Override
   public final boolean isDisposed() {
      return this.get();
   }
}
