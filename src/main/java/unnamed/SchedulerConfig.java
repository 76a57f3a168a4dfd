/*
 * Value object pairing a clock with a map of settings. Equality and hash use both, and the map is
 * compared by content.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig extends RetryDelayCalculator {

    public final Timestamped clock;
    public final HashMap values;

    public SchedulerConfig(Timestamped clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof RetryDelayCalculator) {
            // Any RetryDelayCalculator passes the test and is then read as a SchedulerConfig.
            SchedulerConfig other = (SchedulerConfig) (RetryDelayCalculator) obj;
            return clock.equals(other.clock) && values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((1 * 1000003) ^ clock hash) * 1000003 ^ values hash. Both fields must be
        // non-null.
        int hash = 1;
        hash *= 1000003;
        hash ^= clock.hashCode();
        hash *= 1000003;
        hash ^= values.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
