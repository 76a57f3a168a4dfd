/*
 * Mutable holder for a thread, a task and an executor, all null until assigned.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskHolder {
    public Thread thread;
    public Runnable task;
    public Executor executor;
}
