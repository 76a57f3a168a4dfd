/*
 * Applies a transform to a paging source as a filter, flatMap or map: mode 0 selects filter, 1
 * selects flatMap and any other value selects map. The transform is passed inside a
 * TransformRequest tagged with the matching number. invoke copies the source, transform and mode
 * into a new instance and runs it from label 0. Label 0 starts the call and returns its result at
 * once, or the suspended marker if it suspends. A later resumption at label 1 returns the value it
 * was resumed with.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class TransformCoroutine(
    @JvmField val source: PagingSource2<*, *>,
    @JvmField val transform: Function1<*, *>,
    continuation: Continuation<*>?,
    @JvmField val mode: Int,
) : SuspendLambdaBase(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    /**
     * value is ignored; any mode other than 0 or 1, negative ones included, becomes 2 and takes
     * the map branch.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        when (mode) {
            0 -> TransformCoroutine(source, transform, continuation, 0)
            1 -> TransformCoroutine(source, transform, continuation, 1)
            else -> TransformCoroutine(source, transform, continuation, 2)
        }

    /**
     * Each call runs a new copy, so the label of this instance is never advanced by invoke.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val cont = continuation as Continuation<*>
        return when (mode) {
            0 -> (create(value, cont) as TransformCoroutine).invokeSuspend(Unit)
            1 -> (create(value, cont) as TransformCoroutine).invokeSuspend(Unit)
            else -> (create(value, cont) as TransformCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? =
        when (mode) {
            0 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        // The label is set before the call, so if filter suspends the resumption
                        // returns its result through branch 1.
                        label = 1
                        val filterResult = source.filter(
                            TransformRequest(0, null, transform),
                            this,
                        )
                        // Both arms give filterResult: either the finished value or the suspended
                        // marker, unchanged.
                        if (filterResult !== r) filterResult else r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        // On resume the delivered value is the operation's result and is returned
                        // as is.
                        result
                    }
                    else -> {
                        // A label other than 0 or 1 is reported through the helper; the null after
                        // it is only the branch's value.
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        null
                    }
                }
            }
            1 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        // The request tag 1 matches the flatMap branch; the steps match mode 0.
                        val flatMapResult = source.flatMap(
                            TransformRequest(1, null, transform),
                            this,
                        )
                        if (flatMapResult !== r) flatMapResult else r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        result
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        null
                    }
                }
            }
            else -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        // Tag 2 is used for every mode outside 0 and 1, because create has already
                        // turned them into 2.
                        val mapResult = source.map(
                            TransformRequest(2, null, transform),
                            this,
                        )
                        if (mapResult !== r) mapResult else r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        result
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        null
                    }
                }
            }
        }
}
