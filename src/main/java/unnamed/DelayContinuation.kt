/*
 * Suspends the caller for delayMillis through kotlinx delay, without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayContinuation(delayMillis: Long) = delay(delayMillis)
