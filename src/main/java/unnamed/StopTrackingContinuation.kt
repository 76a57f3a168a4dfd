/*
 * Suspends on stopTrackingTable with null and 0, returning its result.
 */
package unnamed

import androidx.room.TriggerBasedInvalidationTracker

internal suspend fun TriggerBasedInvalidationTracker.stopTracking(): Any? =
    this@stopTracking.stopTrackingTable(null, 0)
