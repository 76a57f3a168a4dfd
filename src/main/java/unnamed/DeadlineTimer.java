package unnamed;

/**
 * A mutable timeout that computes the remaining nanoseconds until a deadline measured with {@link System#nanoTime()}.
 */
public final class DeadlineTimer implements RemainingTimeSource {

	  /** If true, this is an infinite timeout and {@code remainingNanos() == Long.MAX_VALUE}. */
	public boolean isInfinite;
	/**
	 * Absolute System.nanoTime value. Ignored while isInfinite is true.
	 */
	public long deadlineNanos;

	  /** Returns the nanoseconds left until the deadline, never less than zero. */
	@Override
	public final long remainingNanos() {
		if (this.isInfinite) return Long.MAX_VALUE;
		// Example: deadline 500 and now 200 give 300. If now is 600, the result is 0.
		return Math.max(0L, this.deadlineNanos - System.nanoTime());
	}
}
