/*
 * Suspends on the coordinator's lock call with a null argument, returning its result.
 */
package unnamed

import androidx.datastore.core.SingleProcessCoordinator

internal suspend fun SingleProcessCoordinator.awaitLock(): Any? =
    this@awaitLock.lock(null)
