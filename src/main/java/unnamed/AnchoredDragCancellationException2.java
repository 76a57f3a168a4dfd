package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellationException2 extends CancellationException {
   public AnchoredDragCancellationException2() {
      super("Anchored drag finished");
   }

   public Throwable fillInStackTrace() {
      this.setStackTrace(KeyEventHandler.EMPTY_STACK_TRACE);
      return this;
   }
}
