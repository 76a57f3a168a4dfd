/*
 * Implements a snapshot that keeps no state of its own. It forwards its id, read-only flag,
 * invalid set, modified set, pending changes and recorded writes to the parent, or to the global
 * snapshot when there is no parent. Its read observer merges the supplied one with the parent's or
 * the global one, and it never has a write observer. Nested snapshots are taken from the snapshot
 * it forwards to. Disposing it marks it disposed and, if asked, disposes the parent too.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.INVALID_SNAPSHOT
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.createTransparentSnapshotWithNoParentReadObserver
import androidx.compose.runtime.snapshots.globalSnapshot
import androidx.compose.runtime.snapshots.mergedReadObserver

private class ChildSnapshot(
    private val parent: Snapshot?,
    onRead: ((Any) -> Unit)?,
    private val mergeParentObservers: Boolean,
    private val releaseParentOnDispose: Boolean
) : Snapshot(INVALID_SNAPSHOT, SnapshotIdSet.EMPTY) {

    /**
     * This is a val initializer, so the merged observer is fixed at construction from whatever
     * observer the parent or global snapshot had then.
     */
    override val readObserver: ((Any) -> Unit)? =
        mergedReadObserver(onRead, parent?.readObserver ?: globalSnapshot.readObserver, mergeParentObservers)

    private val threadId: Long = AndroidUtils.currentThreadId()

    override val root: Snapshot = this

    /**
     * Parent is the snapshot we forward to. If a parent is not specified, we default to the global snapshot.
     */
    private val currentSnapshot: Snapshot
        get() = parent ?: globalSnapshot

    override val writeObserver: ((Any) -> Unit)?
        get() = null

    /**
     * The id and the invalid set are pass-through views of the target snapshot. Assigning either
     * one throws.
     */
    override var snapshotId: Long
        get() = currentSnapshot.snapshotId
        set(value) { throw unsupported() }

    override val readOnly: Boolean
        get() = currentSnapshot.readOnly

    override fun hasPendingChanges(): Boolean = currentSnapshot.hasPendingChanges()
    override val modified: MutableScatterSet<StateObject>?
        get() = currentSnapshot.modified
    override var invalid: SnapshotIdSet
        get() = currentSnapshot.invalid
        set(value) { throw unsupported() }
    override fun nestedActivated(snapshot: Snapshot) { throw unsupported() }
    override fun nestedDeactivated(snapshot: Snapshot) { throw unsupported() }
    override fun recordModified(state: StateObject) = currentSnapshot.recordModified(state)
    override fun notifyObjectsInitialized() = currentSnapshot.notifyObjectsInitialized()
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        val nestedReadObserver = mergedReadObserver(readObserver, this.readObserver)
        // Without merging, the target's nested snapshot is taken with no observer. It is then
        // wrapped in a transparent snapshot that carries the merged observer instead.
        if (!mergeParentObservers) {
            return createTransparentSnapshotWithNoParentReadObserver(
                currentSnapshot.takeNestedSnapshot(null),
                nestedReadObserver,
                true
            )
        }
        return currentSnapshot.takeNestedSnapshot(nestedReadObserver)
    }
    override fun dispose() {
        disposed = true
        // Release the parent snapshot
        if (releaseParentOnDispose) {
            parent?.dispose()
        }
    }

}
