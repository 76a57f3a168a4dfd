/*
 * Defines a single change-list operation that, when executed, moves the slot writer to the end of
 * its current group.
 */
package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation

object SkipToGroupEndOperation : Operation() {
    override fun ApplierState.execute(
        applier: NodeApplier,
        writer: SlotWriter,
        rememberTracker: RememberTracker,
        errorInfo: OperationErrorInfo
    ) {
        writer.skipToGroupEnd()
    }
}
