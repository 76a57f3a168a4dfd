package unnamed

import androidx.datastore.core.SingleProcessCoordinator

suspend fun SingleProcessCoordinator.tryLockOnce() {
    // The argument is always null; suspends until tryLock returns.
    tryLock(null)
}
