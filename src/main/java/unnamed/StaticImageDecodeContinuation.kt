/*
 * Keeps the suspended state of StaticImageDecoder.decode, with state, label and result held
 * between suspensions; invokeSuspend stores the result, then calls decode again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil3.decode.StaticImageDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StaticImageDecodeContinuation(
    val decoder: StaticImageDecoder,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var state: DecodeState? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so decode continues from label instead of starting
        // over.
        label = label or Int.MIN_VALUE
        // Re-enters decode with this continuation so it resumes from the stored label.
        val decode = StaticImageDecoder::decode as (StaticImageDecoder, Continuation<Any?>) -> Any?
        return decode(decoder, this)
    }
}
