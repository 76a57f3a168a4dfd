/*
 * Abstract hooks that a subclass implements to move a future's listener, value or waiter field
 * from an expected object to an update, each returning a boolean result, plus two setters that
 * link one waiter to the next and attach a thread to a waiter.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class AbstractFutureHelper {
    public abstract boolean casListeners(AbstractResolvableFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractResolvableFuture future, androidx.concurrent.futures.d expect,
            androidx.concurrent.futures.d update);

    public abstract void setNextWaiter(androidx.concurrent.futures.d waiter, androidx.concurrent.futures.d next);

    public abstract void setWaiterThread(androidx.concurrent.futures.d waiter, Thread thread);
}
