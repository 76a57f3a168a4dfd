/*
 * Callable that, when run, fails the given completer with a TimeoutException whose message names
 * the future and the timeout in milliseconds.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutCallable implements Callable {
   public final FutureCompleter completer;
   public final ListenableFuture future;
   public final long timeoutMillis;

   public FutureTimeoutCallable(FutureCompleter completer, ListenableFuture future, long timeoutMillis) {
      this.completer = completer;
      this.future = future;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object call() {
      TimeoutException exception = new TimeoutException("Future[" + this.future + "] is not done within " + this.timeoutMillis + " ms.");
      // Returns whatever setException returns; the future is only used in the message and is not
      // cancelled here.
      return this.completer.setException(exception);
   }
}
