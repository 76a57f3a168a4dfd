package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProduceKt

class AwaitCloseContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Keeps the close callback while awaitClose waits for the channel to close or be cancelled.
     */
    var block: Function0<Unit>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed so awaitClose continues from the saved state.
        state = state or Integer.MIN_VALUE
        return ProduceKt.awaitClose(null, null, this)
    }
}
