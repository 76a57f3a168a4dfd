package unnamed;

import java.util.concurrent.Executor;

/** Holds a task, the executor to run the task on, and the next node. */
public final class ExecutionNode {
    public final Runnable task;
    public final Executor executor;
    /**
     * Not final, unlike task and executor, so a node can be relinked after it is built.
     */
    public ExecutionNode next;

    public ExecutionNode(Runnable task, Executor executor, ExecutionNode next) {
        this.task = task;
        this.executor = executor;
        this.next = next;
    }
}
