/*
 * Keeps the progress of emit in the filtering collector across a suspension: invokeSuspend records
 * the resumed result and sets label's top bit to mark a resumption. It then calls emit again with
 * null as the value, and result and label are the fields kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.constraintlayout.compose.carousel.`CarouselSwipeableState$special$$inlined$filter$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterContinuation2(
    val owner: `CarouselSwipeableState$special$$inlined$filter$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the suspending emit with this continuation.
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
