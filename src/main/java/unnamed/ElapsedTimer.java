/*
 * Measures nanoseconds since the class was first initialized, using the monotonic System.nanoTime
 * clock as its base.
 */
package unnamed;

public abstract class ElapsedTimer implements TimeSource {
    public static final long startNanos;
    public static final int zeroValue;

    static {
        zeroValue = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - ElapsedTimer.startNanos;
    }
}
