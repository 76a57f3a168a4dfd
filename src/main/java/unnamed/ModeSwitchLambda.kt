package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of two actions on the owner, chosen by [mode].
 */
private class ModeSwitchLambda(private val mode: Int, private val owner: SmoothScroller) {
    suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 processes requests; any other value, negatives included, awaits idle.
        when (mode) {
            0 -> SmoothScroller.processRequests(owner)
            else -> owner.awaitIdle()
        }
    }
}
