package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.server.ApiChangesApplier

class ServerCallContinuation(
    val owner: ApiChangesApplier,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0

    /**
     * Stores the result and passes itself back to applyChanges, which picks up where it suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed so the owner continues from the saved state.
        state = state or Integer.MIN_VALUE
        return owner.applyChanges(null, this)
    }
}
