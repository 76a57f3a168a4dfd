/*
 * Runs submitted tasks one at a time, in submission order, on a pooled executor. The queue and the
 * active slot are guarded by one lock. The next queued task is handed over only when no task is
 * active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor
{
    public final Object lock;
    public Runnable active;
    public final ArrayDeque tasks;
    public final ObjectPool executor;

    public SerialExecutor(ObjectPool executor)
    {
        this.executor = executor;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
    }

    public final void scheduleNext()
    {
        synchronized (this.lock)
        {
            // active is set from poll even when the queue is empty. It then becomes null, which
            // lets the next execute call restart dispatch.
            this.active = (Runnable)this.tasks.poll();
            Runnable next = active;
            if (next != null)
            {
                executor.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable)
    {
        synchronized (this.lock)
        {
            // the wrapper schedules the next task once this one has run
            this.tasks.add(new TaskDispatcher3(2, this, runnable));
            // While a task is active, the new task just waits in the queue.
            if (this.active == null)
            {
                this.scheduleNext();
            }
        }
    }
}
