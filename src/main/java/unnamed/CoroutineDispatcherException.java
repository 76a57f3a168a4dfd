/*
 * Checked exception wrapping a failure thrown by a coroutine dispatcher, with the dispatcher and
 * context in its message; getCause returns the stored cause field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatcherException extends Exception {
	public final Throwable cause;
	public CoroutineDispatcherException(
			Throwable cause, kotlinx.coroutines.b dispatcher, CoroutineContext context) {
		super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
		this.cause = cause;
	}

	@Override
	public final Throwable getCause() {
		return this.cause;
	}
}
