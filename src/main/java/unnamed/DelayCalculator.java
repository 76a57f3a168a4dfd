/*
 * Computes the time, in milliseconds like lastEnqueueTime, at which a scheduled job should next
 * run.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class DelayCalculator {

  public static long calculateDelay(boolean isBackedOff, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelay, long lastEnqueueTime, int periodCount, boolean isPeriodic, long initialDelay, long flexDuration, long intervalDuration, long scheduleOverride) {
    backoffPolicy.getClass();
    // An override (anything but Long.MAX_VALUE) counts only for periodic work and takes precedence
    // over backoff.
    if (scheduleOverride != Long.MAX_VALUE && isPeriodic) {
      if (periodCount == 0) {
        lastEnqueueTime = scheduleOverride;
      } else {
        // at least 15 minutes after the last enqueue
        lastEnqueueTime = RangesKt.coerceAtLeast(scheduleOverride, lastEnqueueTime + 900000L);
      }

      return lastEnqueueTime;
    } else if (isBackedOff) {
      long delay;
      if (backoffPolicy == BackoffPolicy.LINEAR) {
        delay = backoffDelay * runAttemptCount;
      } else {
        // Exponential doubles per attempt: 10000 ms and 3 attempts give 10000×2² = 40000 ms, where
        // linear gives 30000 ms.
        delay = (long) Math.scalb(backoffDelay, runAttemptCount - 1);
      }

      // capped at 5 hours
      return lastEnqueueTime + RangesKt.coerceAtMost(delay, 18000000L);
    } else {
      if (isPeriodic) {
        if (periodCount == 0) {
          lastEnqueueTime += initialDelay;
        } else {
          lastEnqueueTime += intervalDuration;
        }

        // A first period with flex shorter than the interval starts at enqueue + initialDelay +
        // (interval − flex).
        if (flexDuration != intervalDuration && periodCount == 0) {
          return lastEnqueueTime + (intervalDuration - flexDuration);
        }
      } else {
        // A one-time job with enqueue time -1 gets Long.MAX_VALUE rather than a time.
        if (lastEnqueueTime == -1L) {
          return Long.MAX_VALUE;
        }

        lastEnqueueTime += initialDelay;
      }

      return lastEnqueueTime;
    }
  }
}
