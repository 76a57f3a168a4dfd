package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation2(
    val owner: AnchoredDraggableNestedScroll,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var savedLong: Long = 0L
    var result: Any? = null
    var labelInt: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so onPostFling can read the value it was resumed with.
        this.result = result
        // Sign bit tells onPostFling that it is being resumed rather than called fresh.
        this.labelInt = this.labelInt or Int.MIN_VALUE
        return owner.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
