/*
 * ThreadWorkerBase built from a thread factory, with a completedTasks counter starting at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadPool extends ThreadWorkerBase {
    public long completedTasks = 0;

    public CountingThreadPool(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
