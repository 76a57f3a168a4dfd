package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Interaction source backed by a buffered flow that drops the oldest event when full. */
class InteractionEventBus : InteractionEmitter {
    /**
     * There is no replay, so late collectors miss earlier events. Once the 16 extra slots fill,
     * the oldest event is dropped and the emitter is not suspended.
     */
    val sharedFlow = MutableSharedFlow<DpState>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val interactions: Flow<DpState>
        get() = sharedFlow

    suspend fun emitEvent(interaction: DpState) {
        sharedFlow.emit(interaction)
    }

    /**
     * With DROP_OLDEST, tryEmit never has to wait, so this returns true.
     */
    fun tryEmitEvent(interaction: DpState): Boolean = sharedFlow.tryEmit(interaction)
}
