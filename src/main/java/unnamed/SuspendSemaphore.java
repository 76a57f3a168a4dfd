/*
 * Declares a semaphore whose acquire takes a Continuation, plus a permit count and release.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendSemaphore {
    Object acquire(Continuation continuation);

    int getAvailablePermits();

    void release();
}
