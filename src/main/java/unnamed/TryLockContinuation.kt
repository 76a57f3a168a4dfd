package unnamed

import androidx.datastore.core.SingleProcessCoordinator

suspend fun SingleProcessCoordinator.tryLockOnce() {
    // The block does nothing; suspends until tryLock returns.
    tryLock { }
}
