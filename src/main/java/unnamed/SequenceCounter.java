/*
 * Wraps one AtomicLong, starting at zero, in a final field so its holders share one counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public final AtomicLong counter;

    public SequenceCounter() {
        final AtomicLong counter = new AtomicLong();
        this.counter = counter;
    }
}
