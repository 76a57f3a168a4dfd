/*
 * Keeps the suspended state of coil's transform call so that it can carry on where it stopped. The
 * saved fields hold its working values across a suspension, and invokeSuspend passes the resumed
 * result back into transform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil3.intercept.transform

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EngineInterceptorTransformContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @JvmField var savedResult: EngineResult? = null

    @JvmField var savedRequest: CoilImageRequest? = null

    @JvmField var savedOptions: EngineOptions? = null

    @JvmField var savedListener: EngineEventListener? = null

    @JvmField var transformations: List<*>? = null

    @JvmField var index: Int = 0

    @JvmField var size: Int = 0

    @JvmField var counter: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing with Int.MIN_VALUE sets only the sign bit, which marks this object as already in
        // use; a label of 1 becomes -2147483647, and the low bits still give the resume point.
        label = label or Int.MIN_VALUE
        // Resumes transform, which restores its arguments from this continuation
        return (::transform as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, this)
    }
}
