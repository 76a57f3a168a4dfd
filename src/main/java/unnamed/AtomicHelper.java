/*
 * Abstract set of atomic operations that AbstractFuture relies on to set a waiter's thread and
 * next link and to compare-and-set its listeners, waiters and value; subclasses supply the
 * mechanism and each cas method reports success as a boolean.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

public abstract class AtomicHelper {
  public abstract void putThread(androidx.work.impl.utils.futures.d waiter, Thread thread);

  public abstract void putNext(androidx.work.impl.utils.futures.d waiter, androidx.work.impl.utils.futures.d next);

  public abstract boolean casListeners(AbstractFuture future, ListenerNode expect, ListenerNode update);

  public abstract boolean casWaiters(AbstractFuture future, androidx.work.impl.utils.futures.d expect,
      androidx.work.impl.utils.futures.d update);

  public abstract boolean casValue(AbstractFuture future, Object expect, Object update);
}
