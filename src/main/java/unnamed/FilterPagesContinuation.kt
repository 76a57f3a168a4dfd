/*
 * Continuation that re-enters PageEvent.StaticList's filter through a callable reference cast to
 * Function3, passing list as the receiver, null for the predicate and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes PageEvent.StaticList#filter after a suspension.
class FilterPagesContinuation(
    val list: PageEvent.StaticList<Any>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var predicate: Function2<Any?, Any?, Any?>? = null
    var sourceList: PageEvent.StaticList<Any>? = null
    var destination: MutableCollection<Any>? = null
    var iterator: Iterator<Any>? = null
    var item: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The unchecked cast lets filter be called with null in the predicate position and an
        // untyped continuation.
        @Suppress("UNCHECKED_CAST")
        return (PageEvent.StaticList<Any>::filter as Function3<Any?, Any?, Any?, Any?>)
            .invoke(list, null, this)
    }
}
