/*
 * Holds a paging load state range next to a shared event flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class ViewEventHolder {
    @JvmField
    var loadStateRange: PagingLoadStateRange? = null

    /**
     * Replay 1 with DROP_OLDEST means emit never suspends and each new collector gets only the
     * latest event.
     */
    @JvmField
    val events = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
