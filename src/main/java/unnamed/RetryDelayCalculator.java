/*
 * Computes a key's retry delay; this must be a SchedulerConfig.
 */
package unnamed;

public abstract class RetryDelayCalculator {
    public final long computeDelay(ScheduleKey key, long time, int attempts) {
        SchedulerConfig builder = (SchedulerConfig) this;
        long currentTimeMillis = time - builder.clock.now();
        DelayConfig config = (DelayConfig) builder.values.get(key);
        long delta = config.baseDelay;
        int previousAttempts = attempts - 1;
        long base = delta > 1L ? delta : 2L;
        // For attempts 1, the log of zero gives a multiplier of 1 and a raw delay of baseDelay.
        // With baseDelay 1000 and attempts 3, the multiplier is about 1.21 and the raw delay is
        // 10906.
        double multiplier = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * previousAttempts));
        // Exponential backoff, never below the remaining time and never above the configured maximum.
        return Math.min(Math.max((long) (Math.pow(3.0d, previousAttempts) * delta * multiplier), currentTimeMillis), config.maxDelay);
    }
}
