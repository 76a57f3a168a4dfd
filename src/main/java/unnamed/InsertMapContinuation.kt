/*
 * Keeps the local state of PageEvent.Insert.map across suspensions: the nullable fields carry the
 * source, collections, iterators, index buffer and mapper between resumptions. invokeSuspend
 * records the raw result, sets the sign bit of labelBits and calls map again with this
 * continuation.
 */
package unnamed

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InsertMapContinuation(
    val insertEventHolder: PageEvent.Insert<Any>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var pageSource: InsertEventSource? = null
    var sourceBuilder: ItemState2? = null
    var sourceItems: Collection<*>? = null
    var sourceIterator: Iterator<*>? = null
    var indexBuffer: IntArray? = null
    var pendingItems: Collection<*>? = null
    var keysIterator: Iterator<*>? = null
    var resultItems: Collection<*>? = null
    var collectedItems: Collection<*>? = null
    var insertEvent: PageEvent.Insert<*>? = null
    var mapper: Function2<*, *, *>? = null
    var rawResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // The re-entered map reads this flag to tell a resumption apart from a fresh call.
        labelBits = labelBits or Int.MIN_VALUE
        return insertEventHolder.map(null, this)
    }
}
