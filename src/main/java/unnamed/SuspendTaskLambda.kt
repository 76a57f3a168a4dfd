/*
 * Wraps a task host as a suspend block taking a coroutine scope; invoking it runs TaskHost.runTask
 * on that host and ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda(
    @JvmField val snapshotUpdate: TaskHost,
    @JvmField val input: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both variants run the same task.
        when (input) {
            0 -> TaskHost.runTask(snapshotUpdate)
            else -> TaskHost.runTask(snapshotUpdate)
        }
    }
}
