package unnamed

/**
 * The scope argument is never read; input does not change what runs.
 */
class SuspendTaskLambda(
    @JvmField val snapshotUpdate: TaskHost,
    @JvmField val input: Int,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Both variants run the same task.
        when (input) {
            0 -> TaskHost.runTask(snapshotUpdate)
            else -> TaskHost.runTask(snapshotUpdate)
        }
    }
}
