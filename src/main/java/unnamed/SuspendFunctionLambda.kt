/*
 * Wraps a plain suspend block as a CoroutineScope receiver lambda and discards its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun runSuspendFunction(block: suspend () -> Any?) : suspend CoroutineScope.() -> Unit = {
    block()
}
