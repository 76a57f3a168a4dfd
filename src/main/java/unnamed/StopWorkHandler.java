/*
 * Asks the WorkManager Processor to stop one unit of work away from the caller's thread. stopWork
 * builds a StopWorkRunnable and queues it on the task executor, so it returns without waiting for
 * the work to stop.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class StopWorkHandler implements WorkStopper {
    public final Processor processor;
    public final TaskExecutor taskExecutor;

    public StopWorkHandler(Processor processor, TaskExecutor taskExecutor) {
        // Both dependencies are null-checked at construction.
        processor.getClass();
        taskExecutor.getClass();
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }

    public final void stopWork(NonNullWrapper nonNullWrapper, int i) {
        nonNullWrapper.getClass();
        // The boolean and the int are forwarded to the runnable unchanged.
        StopWorkRunnable stopWorkRunnable = new StopWorkRunnable(this.processor, nonNullWrapper, false, i);
        this.taskExecutor.executeOnTaskThread(stopWorkRunnable);
    }
}
