package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchDefaultContinuation(
    val owner: ApiClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored so fetchDefault, re-entered with only this continuation, can read the value it
        // was resumed with.
        this.result = result
        // Sign bit tells fetchDefault that it is being resumed rather than called fresh.
        this.label = this.label or Int.MIN_VALUE
        return owner.fetchDefault(this)
    }
}
