/*
 * Sequence generator body that yields initial, then for each element of source yields
 * transform(previous, element). This gives a running fold: for example, initial 0, source 1, 2, 3
 * and addition give 0, 1, 3, 6. The value passed to create becomes the SequenceScope. lastValue
 * and iterator carry the fold across each yield, and label records whether it is resuming after
 * the first yield (1) or after a later one (2).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.sequences.SequenceScope

class TransformSequenceCoroutine(
    val initial: Any?,
    val source: Sequence<Any?>,
    val transform: (Any?, Any?) -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion) {
    var lastValue: Any? = null
    var iterator: Iterator<Any?>? = null
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val created = TransformSequenceCoroutine(initial, source, transform, completion as Continuation<Any?>?)
        created.scope = value
        return created
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as TransformSequenceCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val sequenceScope = scope as SequenceScope<Any?>?
        var iterator: Iterator<Any?>
        var current: Any? = initial
        when (label) {
            0 -> {
                Result.throwOnFailure(result)
                scope = sequenceScope
                label = 1
                if (sequenceScope!!.yield(current, this) == SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED
                iterator = source.iterator()
            }
            1 -> {
                Result.throwOnFailure(result)
                // The source is iterated only after the initial value has been consumed, so an
                // empty source yields just initial.
                iterator = source.iterator()
            }
            2 -> {
                iterator = this.iterator!!
                current = this.lastValue
                Result.throwOnFailure(result)
            }
            else -> {
                CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Yields the running value after folding in each element of the source
        while (iterator.hasNext()) {
            val element = iterator.next()
            // transform receives the previous yielded value first and the new element second. The
            // result and iterator are stored in fields before yielding, because locals are lost
            // when the frame suspends.
            current = transform(current, element)
            scope = sequenceScope
            lastValue = current
            this.iterator = iterator
            label = 2
            if (sequenceScope!!.yield(current, this) == SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
