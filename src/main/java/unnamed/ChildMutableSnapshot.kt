/*
 * Wraps a parent mutable snapshot, or the global one if there is none, so that reads and writes
 * also reach an extra pair of observers merged with the parent's. Most queries and mutations go
 * through effectiveSnapshot to that target. The setters for invalid, modified and snapshotId, and
 * the nested activation callbacks, throw instead. A writable child wraps the nested mutable
 * snapshots it hands out in another child, so observers build up down the chain. A read-only child
 * passes nested requests straight to its target.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.INVALID_SNAPSHOT
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.createTransparentSnapshotWithNoParentReadObserver
import androidx.compose.runtime.snapshots.globalSnapshot
import androidx.compose.runtime.snapshots.mergedReadObserver
import androidx.compose.runtime.snapshots.mergedWriteObserver

// Delegates all state to the parent (or global) snapshot while adding its own observers
class ChildMutableSnapshot(
    val parentSnapshot: MutableSnapshot?,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val isReadOnly: Boolean,
    val disposeParent: Boolean
) : MutableSnapshot(
    INVALID_SNAPSHOT,
    SnapshotIdSet.EMPTY,
    mergedReadObserver(readObserver, parentSnapshot?.readObserver ?: globalSnapshot.readObserver, isReadOnly),
    mergedWriteObserver(writeObserver, parentSnapshot?.writeObserver ?: globalSnapshot.writeObserver)
) {
    /**
     * These capture the merged observers passed to the superclass constructor. The readObserver
     * and writeObserver overrides return these fields.
     */
    var readObserverField: ((Any) -> Unit)? = super.readObserver
    var writeObserverField: ((Any) -> Unit)? = super.writeObserver
    /**
     * Id of the thread that constructed this snapshot.
     */
    val createdAt: Long = AndroidUtils.currentThreadId()

    // Falls back to the global snapshot when there is no parent
    fun effectiveSnapshot(): MutableSnapshot {
        return parentSnapshot ?: globalSnapshot
    }

    /**
     * Applying commits the target's changes, since this wrapper keeps no records of its own.
     */
    override fun apply(): SnapshotApplyOutcome {
        return effectiveSnapshot().apply()
    }

    override fun dispose() {
        // The parent is disposed only when disposeParent is set. The writable children built in
        // takeNestedMutableSnapshot set it, so the nested parent they wrap goes away with them.
        disposed = true
        if (disposeParent) {
            parentSnapshot?.dispose()
        }
    }

    /**
     * The identity and record state can be read through this wrapper but not replaced. Assigning
     * invalid, modified or snapshotId throws.
     */
    override var invalid: SnapshotIdSet
        get() = effectiveSnapshot().invalid
        set(value) {
            throw StringFormatter2.unsupportedOperation()
        }

    override var modified: MutableScatterSet<StateRecord2>?
        get() = effectiveSnapshot().modified
        set(value) {
            throw StringFormatter2.unsupportedOperation()
        }

    override val readObserver: ((Any) -> Unit)? get() = readObserverField
    override val writeObserver: ((Any) -> Unit)? get() = writeObserverField

    override val readOnly: Boolean
        get() = effectiveSnapshot().readOnly

    override var snapshotId: Long
        get() = effectiveSnapshot().snapshotId
        set(value) {
            throw StringFormatter2.unsupportedOperation()
        }

    /**
     * writeCount is the only forwarded counter that may be assigned, and the new value is written
     * to the target.
     */
    override var writeCount: Int
        get() = effectiveSnapshot().writeCount
        set(value) {
            effectiveSnapshot().writeCount = value
        }

    override fun hasPendingChanges(): Boolean {
        return effectiveSnapshot().hasPendingChanges()
    }

    /**
     * This wrapper does not track nested snapshots itself, so both activation callbacks throw.
     */
    override fun nestedActivated(snapshot: Snapshot) {
        throw StringFormatter2.unsupportedOperation()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        throw StringFormatter2.unsupportedOperation()
    }

    override fun notifyObjectsInitialized() {
        effectiveSnapshot().notifyObjectsInitialized()
    }

    override fun recordModified(stateRecord: StateRecord2) {
        effectiveSnapshot().recordModified(stateRecord)
    }

    override fun takeNestedMutableSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot {
        // The caller's observers are combined with this snapshot's, so the returned snapshot
        // reports to both.
        val mergedReadObserver = mergedReadObserver(readObserver, this.readObserver)
        val mergedWriteObserver = mergedWriteObserver(writeObserver, this.writeObserver)

        return if (isReadOnly) {
            effectiveSnapshot().takeNestedMutableSnapshot(mergedReadObserver, mergedWriteObserver)
        } else {
            // The nested parent is taken without a read observer because the wrapper carries the
            // merged one. Passing true for disposeParent ties that nested parent's lifetime to the
            // wrapper.
            ChildMutableSnapshot(
                effectiveSnapshot().takeNestedMutableSnapshot(null, mergedWriteObserver),
                mergedReadObserver,
                mergedWriteObserver,
                false,
                true
            )
        }
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        val mergedReadObserver = mergedReadObserver(readObserver, this.readObserver)

        return if (isReadOnly) {
            effectiveSnapshot().takeNestedSnapshot(mergedReadObserver)
        } else {
            // This mirrors the mutable case: the target's nested snapshot is taken with no read
            // observer and wrapped in a transparent snapshot that holds the merged one.
            createTransparentSnapshotWithNoParentReadObserver(
                effectiveSnapshot().takeNestedSnapshot(null),
                mergedReadObserver,
                true
            )
        }
    }
}
