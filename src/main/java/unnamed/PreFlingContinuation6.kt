/*
 * Keeps a pre-fling call on an anchored draggable nested scroll resumable. invokeSuspend stores
 * the result, sets the label's sign bit as the resume flag and calls onPreFling again with zero
 * and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PreFlingContinuation6(
    @JvmField val anchoredDraggableNestedScroll: AnchoredDraggableNestedScroll,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    @JvmField
    var longRef: Long = 0L
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.anchoredDraggableNestedScroll.onPreFling_QWom1Mo(0L, this)
    }
}
