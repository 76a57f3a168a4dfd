/*
 * Singleton change-list operation that, when applied, removes the slot writer's current group. It
 * passes rememberManager along so remembered values in that group are reported as leaving the
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.removeCurrentGroup

object RemoveCurrentGroupOperation : Operation() {
    override fun execute(
        arguments: OperationArguments,
        applier: NodeApplier,
        slots: SlotWriter,
        rememberManager: RememberTracker,
        errorContext: OperationErrorInfo
    ) {
        removeCurrentGroup(slots, rememberManager)
    }
}
