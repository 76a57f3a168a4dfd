/*
 * Replay buffer that stamps each value with the scheduler's current time and drops entries older
 * than ttl. drain also enforces maxSize, trimHead keeps at least one entry, and getHead skips
 * stale entries without removing them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedCache extends ReplayBuffer {
    public final Scheduler clock;
    public final int maxSize;
    public final long ttl;
    public final TimeUnit unit;

    public TimedCache(int maxSize, long time, TimeUnit unit, Scheduler clock) {
        this.clock = clock;
        this.maxSize = maxSize;
        this.ttl = time;
        this.unit = unit;
    }

    @Override // unnamed.ReplayBuffer
    public final Object transformNotification(Object value) {
        TimeUnit timeUnit = this.unit;
        return new TimedValue(value, clock.now(timeUnit), timeUnit);
    }

    @Override // unnamed.ReplayBuffer
    public final Object mapValue(Object wrapped) {
        return ((TimedValue) wrapped).value;
    }

    @Override // unnamed.ReplayBuffer
    public final void drain() {
        int i = 0;
        // Entries stamped at or before this cutoff are expired; now 100 and ttl 5 give 95, so a
        // value stamped 95 goes and one stamped 96 stays.
        long now = clock.now(unit) - ttl;

        ReplayNode p = (ReplayNode) get();
        ReplayNode p_next = (ReplayNode) p.get();

        ReplayNode prev = p;
        ReplayNode next = p_next;
        while (next != null) {
            int size = this.size;

            // While the buffer is over capacity, the oldest entry is dropped regardless of age;
            // maxSize 2 with size 4 drops two, then the age checks resume.
            if (size > maxSize) {
                i++;
                this.size = size - 1;
            } else {
                TimedValue timedValue = (TimedValue) next.value;
                if (timedValue.timestamp > now) {
                    break;
                }
                i++;
                this.size -= 1;
            }
            prev = next;
            next = (ReplayNode) next.get();
        }

        // The head moves to the last dropped node, which becomes the new sentinel; nothing changes
        // when no node was dropped.
        if (i != 0) {
            set(prev);
        }
    }

    @Override // unnamed.ReplayBuffer
    public final void trimHead() {
        int i = 0;
        long now = clock.now(unit) - ttl;

        ReplayNode p = (ReplayNode) get();
        ReplayNode p_next = (ReplayNode) p.get();

        ReplayNode prev = p;
        ReplayNode next = p_next;
        while (next != null) {
            int size = this.size;
            // At least one entry is kept even when it has expired.
            if (size <= 1) {
                break;
            }
            TimedValue timedValue = (TimedValue) next.value;
            if (timedValue.timestamp > now) {
                break;
            }
            i++;
            this.size -= 1;

            prev = next;
            next = (ReplayNode) next.get();
        }

        if (i != 0) {
            set(prev);
        }
    }

    @Override // unnamed.ReplayBuffer
    public final ReplayNode getHead() {
        long now = clock.now(unit);
        long timeLimit = now - ttl;

        ReplayNode h = (ReplayNode) get();
        ReplayNode n = (ReplayNode) h.get();

        ReplayNode hp = h;
        ReplayNode np = n;
        while (np != null) {
            TimedValue v = (TimedValue) np.value;

            // A completion or error entry stops the skip even when it has expired; the returned
            // node is the one just before the first kept entry.
            if (CompletionSignal.isComplete(v.value)
                    || CompletionSignal.isError(v.value)
                    || v.timestamp > timeLimit) {
                break;
            }

            hp = np;
            np = (ReplayNode) np.get();
        }

        return hp;
    }
}
