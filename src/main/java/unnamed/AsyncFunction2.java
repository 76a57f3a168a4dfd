/*
 * Declares a function mapping one object to a ListenableFuture that may block or fail.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public interface AsyncFunction2 {
    ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException;
}
