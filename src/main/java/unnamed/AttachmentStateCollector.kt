/*
 * Collects flow values in one of two modes chosen by variant. Mode 0 turns each attachment upload
 * Result into state updates on the owning AttachmentViewModel. Any other mode drops a counted
 * number of leading values and passes the rest to another collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.core.presentation.AttachmentViewModel

class AttachmentStateCollector(
    private val owner: Any?,
    private val index: Int,
    private val extra: Any?,
    private val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val viewModel = owner as AttachmentViewModel
                val attachment = extra as AttachmentItem
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                // Success and failure each push a reducer through updateState. Only the failure
                // path also reports the message as an event, through a trySend that does not
                // suspend and whose result is ignored.
                if (error == null) {
                    val response = result.getOrNull() as AttachmentUploadResponse
                    viewModel.updateState(AttachmentStateReducer(index, 0, viewModel, response, attachment))
                } else {
                    viewModel.updateState(AttachmentItemStateReducer(viewModel, index, attachment, 2))
                    viewModel._events.trySend(error.message ?: "")
                }
            }
            else -> {
                // Skips the first values until the counter reaches the limit, then forwards the rest
                val counter = owner as SkipCounter
                val skipped = counter.count
                // With index 2 and a fresh counter, the first two values raise count to 1 and then
                // 2, and the third and later values go downstream. The count is kept on the
                // SkipCounter, not in this collector.
                if (skipped >= index) {
                    @Suppress("UNCHECKED_CAST")
                    (extra as FlowCollector<Any?>).emit(value)
                } else {
                    counter.count = skipped + 1
                }
            }
        }
    }
}
