package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedPartners

class PartnersLoadContinuation(
    val partners: PagingSourceSharedPartners,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so load() can read the value this continuation was resumed with.
        this.result = result
        // Sign bit tells load() that it is being resumed rather than called fresh.
        this.label = this.label or Int.MIN_VALUE
        return partners.load(null, this)
    }
}
