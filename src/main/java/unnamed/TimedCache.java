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
        long now = clock.now(unit) - ttl;

        AtomicHolder2 p = (AtomicHolder2) get();
        AtomicHolder2 p_next = (AtomicHolder2) p.get();

        AtomicHolder2 prev = p;
        AtomicHolder2 next = p_next;
        while (next != null) {
            int size = this.size;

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
            next = (AtomicHolder2) next.get();
        }

        if (i != 0) {
            set(prev);
        }
    }

    @Override // unnamed.ReplayBuffer
    public final void trimHead() {
        int i = 0;
        long now = clock.now(unit) - ttl;

        AtomicHolder2 p = (AtomicHolder2) get();
        AtomicHolder2 p_next = (AtomicHolder2) p.get();

        AtomicHolder2 prev = p;
        AtomicHolder2 next = p_next;
        while (next != null) {
            int size = this.size;
            // Unlike drain, this ignores maxSize and always keeps at least one entry, even if it
            // has expired.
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
            next = (AtomicHolder2) next.get();
        }

        if (i != 0) {
            set(prev);
        }
    }

    @Override // unnamed.ReplayBuffer
    public final AtomicHolder2 getHead() {
        long now = clock.now(unit);
        long timeLimit = now - ttl;

        AtomicHolder2 h = (AtomicHolder2) get();
        AtomicHolder2 n = (AtomicHolder2) h.get();

        AtomicHolder2 hp = h;
        AtomicHolder2 np = n;
        while (np != null) {
            TimedValue v = (TimedValue) np.value;

            // Skipping stops at a completion or error entry, so the terminal signal is still
            // replayed after it expires.
            if (CompletionSignal.isComplete(v.value)
                    || CompletionSignal.isError(v.value)
                    || v.timestamp > timeLimit) {
                break;
            }

            hp = np;
            np = (AtomicHolder2) np.get();
        }

        return hp;
    }
}
