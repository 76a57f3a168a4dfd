package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation

/**
 * Operation that ends the current group of the slot writer.
 */
object EndGroupOperation : Operation() {
    /**
     * Stateless object, so the same instance can be queued many times.
     */
    override fun execute(
        applierState: ApplierState,
        changeList: ChangeList,
        slotWriter: SlotWriter,
        applier: Applier<*>,
        rememberManager: ApplierState2
    ) {
        // Only the slot writer is used; the applier and other state are ignored.
        slotWriter.endGroup()
    }
}
