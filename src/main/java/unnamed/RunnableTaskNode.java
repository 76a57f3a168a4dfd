/*
 * Adapts a Runnable to the ScheduledTask type. run calls the wrapped task directly. toString shows
 * the task's class name, its hex address, the inherited submissionTime, and whether taskContext
 * marks it Blocking.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTaskNode extends ScheduledTask {
    public final Runnable task;

    public RunnableTaskNode(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        // The output looks like Task[Name@1a2b, 100, Non-blocking].
        return StringBuilderHelper.appendAndBuild(sb.append(DebugStringsKt.getClassSimpleName(runnable)).append('@')
                .append(DebugStringsKt.getHexAddress(runnable)).append(", ").append(this.submissionTime).append(", "),
                this.taskContext ? "Blocking" : "Non-blocking", ']');
    }
}
