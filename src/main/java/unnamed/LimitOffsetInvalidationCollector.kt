/*
 * Connects Room table invalidations to paging: collecting forwards each change to onInvalidated,
 * and a refresh that returns true invalidates the paging source.
 */
package unnamed

import androidx.room.paging.CommonLimitOffsetImpl

internal suspend fun CommonLimitOffsetImpl.collectInvalidationFlow() {
    // With emitInitialState = false, nothing is emitted until one of the tables actually changes.
    db.invalidationTracker
        .createFlow(*tables, emitInitialState = false)
        .collect(::onInvalidated)
}

internal suspend fun CommonLimitOffsetImpl.refreshInvalidations() {
    if (db.invalidationTracker.refresh(*tables)) {
        pagingSource.invalidate()
    }
}
