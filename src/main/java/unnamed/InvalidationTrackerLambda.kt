/*
 * Runs one InvalidationTracker operation chosen by kind: kinds 0 and 2 sync triggers, kind 1
 * refreshes invalidation with no table names and the tracker's refresh callbacks, and any other
 * kind calls sync.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.InvalidationTracker

class InvalidationTrackerLambda(
  private val tracker: InvalidationTracker,
  private val kind: Int,
) {
  suspend operator fun invoke() {
    when (kind) {
      0, 2 -> tracker.implementation.syncTriggers()
      1 ->
        tracker.implementation.refreshInvalidation(
          emptyArray<String>(),
          tracker.onRefreshScheduled,
          tracker.onRefreshCompleted,
        )
      else -> tracker.sync()
    }
  }
}
