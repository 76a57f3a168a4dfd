/*
 * Declares scheduling of a QueuedTask with a long argument, and a clear call.
 */
package unnamed;

public interface TaskQueue {
    void clear();

    void schedule(long j, QueuedTask task);
}
