/*
 * Holds the suspended state of a filter over a paging insert event. The fields keep the loop
 * position over the event's pages and items, the predicate and the partial item and placeholder
 * results, so filtering can go on from where it stopped. On resume, invokeSuspend stores the
 * delivered value, flags the label and calls filter again on the held insert event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InsertFilterContinuation(
    @JvmField val insertEvent: PageEvent.Insert<*>?,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var result: Any? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var obj: Any? = null
    @JvmField
    var count: Int = 0
    @JvmField
    var sources: Collection<*>? = null
    @JvmField
    var iterator: Iterator<*>? = null
    @JvmField
    var predicate: Function2<*, *, *>? = null
    @JvmField
    var savedInsert: PageEvent.Insert<*>? = null
    @JvmField
    var sourceIndex: InsertEventSource? = null
    @JvmField
    var sourcesLastIndices: Collection<*>? = null
    @JvmField
    var itemIndex: Iterator<*>? = null
    @JvmField
    var placeholdersBefore: ItemState2? = null
    @JvmField
    var itemState: List<*>? = null
    @JvmField
    var placeholdersAfter: List<*>? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only the value inside the Result is kept; the label flag set next marks the following
        // filter call as a resumption.
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // The !! throws NullPointerException if this continuation was built without an insert
        // event.
        return this@InsertFilterContinuation.insertEvent!!.filter(null, this)
    }
}
