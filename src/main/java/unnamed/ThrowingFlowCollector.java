/*
 * Flow collector that fails on the first emit by throwing the stored throwable as it is, checked
 * or not, without wrapping it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowingFlowCollector implements FlowCollector {
   public final Throwable throwable;

   public ThrowingFlowCollector(Throwable throwable) {
      this.throwable = throwable;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // sneakyThrow never returns normally; the throw keyword here only satisfies the compiler's
      // need for a return or throw.
      throw sneakyThrow(this.throwable);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
