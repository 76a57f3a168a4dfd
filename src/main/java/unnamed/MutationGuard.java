/*
 * Keeps only the latest mutation running. enqueue makes a new entry the latest and cancels the job
 * of the entry it replaces, unless the current entry has higher priority.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.MutexImpl;

public final class MutationGuard {
    public final AtomicReference latest = new AtomicReference(null);
    public final MutexImpl mutex = Exceptions.createMutex();

    public static final void enqueue(MutationGuard guard, MutationEntry entry) {
        AtomicReference latest = guard.latest;
        while (true) {
            MutationEntry previous = (MutationEntry) latest.get();
            // An entry with lower priority than the current one is refused; an entry with equal
            // priority replaces it.
            if (previous != null && entry.priority.compareTo(previous.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            do {
                // Retries the CAS while latest is unchanged; if another thread swapped it, the
                // outer loop rereads and rechecks priority.
                if (latest.compareAndSet(previous, entry)) {
                    if (previous != null) {
                        previous.job.cancel(null);
                    }
                    return;
                }
            } while (latest.get() == previous);
        }
    }
}
