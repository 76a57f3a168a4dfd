/*
 * Schedules a Runnable after a delay, or cancels it beforehand.
 */
package unnamed;

public interface DelayedScheduler {
    void cancel(Runnable runnable);

    void scheduleWithDelay(long delay, Runnable runnable);
}
