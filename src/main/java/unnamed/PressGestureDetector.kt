package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressGestureDetector(
    @JvmField val density: Density,
) : PressReleaseScope,
    Density by density {
    /** Set by [cancel]; cleared by [resetState]. */
    @JvmField
    var cancelled = false

    /** Cleared by [resetState]; while set, [tryAwaitCancel] does not wait on the mutex. */
    @JvmField
    var startLocked = false

    /**
     * A [Mutex] that [resetState] locks and [cancel] unlocks, so that [tryAwaitCancel] can
     * suspend until [cancel] is called.
     */
    @JvmField
    val mutex: Mutex = Mutex(locked = false)

    /**
     * Suspends until [cancel] is called, and throws [GestureCancelledException] if the
     * gesture ended without it.
     */
    suspend fun awaitPressOrCancel() {
        if (!tryAwaitCancel()) {
            throw GestureCancelledException("The press gesture was canceled.")
        }
    }

    /**
     * Marks the gesture as cancelled and unlocks the [mutex] if it is locked.
     */
    fun cancel() {
        cancelled = true
        // Mutex.unlock throws on an unlocked mutex, so a repeated cancel is only a no-op because
        // of this check.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    /**
     * Locks the [mutex] and resets both flags.
     */
    suspend fun resetState() {
        mutex.lock()
        cancelled = false
        startLocked = false
    }

    /**
     * Waits for the [mutex] to be unlocked unless a flag is already set, and returns whether
     * the gesture has been cancelled.
     */
    suspend fun tryAwaitCancel(): Boolean {
        if (!cancelled && !startLocked) {
            // Locking then unlocking suspends until cancel releases the mutex, then frees it again
            // for other waiters.
            mutex.lock()
            mutex.unlock()
        }

        // If startLocked is set without a cancel, this returns false, so awaitPressOrCancel
        // throws.
        return cancelled
    }
}
