/*
 * Stores where AdIdManagerImplCommon.getAdId stopped when it suspended, keeping the manager to
 * resume on and the value handed back when it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetAdIdContinuation(
    @JvmField val manager: AdIdManagerImplCommon,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedManager: AdIdManagerImplCommon? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit flags a resume, so label 0 becomes Int.MIN_VALUE, and the original step can
        // still be read from the low bits.
        label = label or Int.MIN_VALUE
        // Resumes getAdId, which restores its state from this continuation
        return (AdIdManagerImplCommon::getAdId as (AdIdManagerImplCommon, Continuation<Any?>) -> Any?)(manager, this)
    }
}
