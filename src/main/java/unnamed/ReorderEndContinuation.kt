/*
 * Serves as the continuation frame for the owner's suspending moveDraggingItemToEnd. It keeps the
 * previous state and the dragged item across suspension. On resume it saves the result, flags
 * label and re-enters the function with itself so work continues at the recorded point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import sh.calvin.reorderable.ReorderableLazyCollectionState

internal class ReorderEndContinuation(
    private val owner: ReorderableLazyCollectionState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These slots hold locals that must survive a suspension, so they are still available when the
     * call resumes.
     */
    var previousState: ReorderableLazyCollectionState? = null

    var item: ReorderableItem? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine that it is being resumed.
        label = label or Int.MIN_VALUE
        return (owner::moveDraggingItemToEnd as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
