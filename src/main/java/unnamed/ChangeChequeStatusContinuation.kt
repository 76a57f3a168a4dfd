@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangeChequeStatusContinuation(
    @JvmField val element: ChangeChequeStatusUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Integer.MIN_VALUE
        // The two null arguments are passed as they are; only this continuation carries the saved
        // state.
        val outcome: Any? = element.changeChequeStatus(null, null, this)
        // The suspension marker passes through as is, and any finished result is wrapped in
        // ResultWrapper.
        return if (outcome === COROUTINE_SUSPENDED){
            outcome
        }else{
            ResultWrapper(outcome)
        }

    }
}
