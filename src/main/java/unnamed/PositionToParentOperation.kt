/*
 * Change-list operation that moves the slot writer to the parent of its current position, using
 * the applier, and then ends the group.
 */
package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.positionToParentOf

class PositionToParentOperation : Operation() {
    override fun l59.execute(
        applier: b20,
        slots: SlotWriter,
        rememberManager: oja,
        context: m59?
    ) {
        slots.positionToParentOf(applier, 0)
        slots.endGroup()
    }

    companion object {
        @JvmField
        val DEFAULT = PositionToParentOperation()
    }
}
