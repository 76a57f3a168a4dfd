/*
 * Keeps the collector, payload, text and two integers of a suspended emit in the
 * subscription-update mapping across its suspension. The suppressions let this file read
 * Result.value, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.server.`ApiRepository$updateSubscription$$inlined$map$1$2`

class UpdateSubscriptionContinuation(
    val owner: `ApiRepository$updateSubscription$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var collector: SubscriptionCollector? = null
    var payload: JsonPayload? = null
    var text: String? = null
    var savedInt: Int = 0
    var savedSecondInt: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value inside the Result rather than the Result wrapper itself.
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
