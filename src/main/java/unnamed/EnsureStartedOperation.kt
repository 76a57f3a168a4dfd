/*
 * A Compose change-list operation that, when executed, only asks the slot writer to ensure group 0
 * is started; all other arguments are ignored.
 */
package unnamed

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation

class EnsureStartedOperation : Operation() {
  override fun execute(
    applierState: ApplierState,
    changeSource: ChangeSource,
    writer: SlotWriter,
    nodeUpdater: NodeUpdater,
    executionState: ExecutionState
  ) {
    writer.ensureStarted(0)
  }

  companion object {
    /**
     * The operation holds no state, so this one instance is shared.
     */
    @JvmField
    val ENSURE_STARTED: EnsureStartedOperation = EnsureStartedOperation()
  }
}
