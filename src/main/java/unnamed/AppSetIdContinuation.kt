/*
 * Keeps the state of a suspended getAppSetId call on a manager: on resume it records the result,
 * sets the label's sign bit and calls getAppSetId again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AppSetIdManagerImplCommon.getAppSetId
internal class AppSetIdContinuation(
    val manager: AppSetIdManagerImplCommon,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Slot for carrying the manager across a suspension point.
     */
    var savedManager: AppSetIdManagerImplCommon? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (AppSetIdManagerImplCommon::getAppSetId as (AppSetIdManagerImplCommon, Continuation<Any?>) -> Any?)(manager, this)
    }
}
