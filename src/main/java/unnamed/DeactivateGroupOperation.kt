/*
 * A changelist operation that takes no arguments; when run, it deactivates the slot writer's
 * current group and passes the remember manager along, leaving the applier and error context
 * unused.
 */
package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.deactivateCurrentGroup

object DeactivateGroupOperation : Operation() {
    override fun OperationArgContainer.execute(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
        errorContext: OperationErrorContext?
    ) {
        slots.deactivateCurrentGroup(rememberManager)
    }
}
