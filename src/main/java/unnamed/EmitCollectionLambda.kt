/*
 * Suspend lambda that takes a flow collector, emits one value built from a PagingState2 and
 * finishes. mode picks the value: 0 emits a PageState holding the state's search text, filter and
 * sort, and any other mode emits whether the filter is empty. invoke builds a fresh instance
 * through create, storing the collector in value, then runs invokeSuspend with label 0. If emit
 * suspends, the later resume arrives with label 1 and only rethrows a failure before returning
 * Unit.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class EmitCollectionLambda(
    val state: PagingState2,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<FlowCollector<Any?>, Continuation<Any?>, Any?> {

    /**
     * 0 before the emit, 1 once it has been issued; any other value reaches the branch that
     * throws.
     */
    var label: Int = 0
    var value: Any? = null

    /**
     * Each call gets a new instance with the same state and mode, so label and value are never
     * shared between runs; the collector arrives here as value.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val r = EmitCollectionLambda(this.state, completion as Continuation<Any?>, this.mode)
        r.value = value
        @Suppress("UNCHECKED_CAST")
        return r as Continuation<Unit>
    }

    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? {
        return (create(collector, completion) as EmitCollectionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = value as FlowCollector<Any?>?
                when (label) {
                    0 -> {
                        // Rethrows a failure handed in at the start instead of emitting.
                        result.getOrThrow()
                        val pageState = PageState(
                            searchText = state.searchText,
                            filter = state.filter,
                            sort = state.sort
                        )
                        // value is cleared and label moved to 1 before emitting, so a resume after
                        // a suspended emit takes the label-1 path rather than emitting a second
                        // time.
                        value = null
                        label = 1
                        if (collector!!.emit(pageState, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed after a suspended emit: an exception from the collector surfaces
                    // here, otherwise the lambda ends with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = value as FlowCollector<Any?>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // true exactly when the filter is empty, e.g. an empty filter emits true
                        // and any content emits false.
                        val isValid = state.filter.isEmpty()
                        value = null
                        label = 1
                        if (collector!!.emit(isValid, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
