/*
 * Runs one of two suspend blocks chosen by kind, each started through the three-argument invoke.
 * Kind 0 handles a caught cause: it rethrows the cause unless the predicate accepts it, then emits
 * the fallback value to the collector. Kind 1 runs the stored block with both call arguments on a
 * dispatcher made from the executor and returns its result. label moves from 0 to 1 before each
 * suspending call, so a resume only unwraps the outcome.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CatchCollectLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    // Collector for kind 0, second invoke argument for kind 1
    @JvmField
    var collector: Any? = null

    /**
     * Set once by the constructor, 0 for the predicate form and 1 for the executor form; both
     * invoke and invokeSuspend branch on it.
     */
    @JvmField
    val kind: Int

    // Caught cause for kind 0, executor for kind 1
    @JvmField
    var captured: Any? = null

    // Predicate on the cause for kind 0, block run on the executor for kind 1
    @JvmField
    val catch: Function<*>

    // Fallback value emitted for kind 0, first invoke argument for kind 1
    @JvmField
    var value: Any? = null

    constructor(catch: Function1<*, *>, value: Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.kind = 0
        this.catch = catch
        this.value = value
    }

    constructor(executor: Executor, catch: Function2<*, *, *>, completion: Continuation<Any?>?) : super(3, completion) {
        this.kind = 1
        this.captured = executor
        this.catch = catch
    }

    /**
     * Each call builds a new instance with the same kind, catch and value or executor, and puts
     * the call arguments into the fields the matching invokeSuspend branch reads, so the receiver
     * keeps no per-call state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return if (kind == 0) {
            val target = p1 as ValueCollector
            val cause = p2 as Throwable
            val completion = p3 as Continuation<Any?>
            val lambda = CatchCollectLambda(catch as Function1<*, *>, value, completion)
            lambda.collector = target
            lambda.captured = cause
            lambda.invokeSuspend(Result.success(Unit))
        } else {
            val completion = p3 as Continuation<Any?>
            val lambda = CatchCollectLambda(captured as Executor, catch as Function2<*, *, *>, completion)
            lambda.value = p1
            lambda.collector = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        return if (kind == 0) {
            when (label) {
                0 -> {
                    p0.getOrThrow()
                    val target = collector as ValueCollector
                    val cause = captured as Throwable
                    // A false predicate rethrows the cause unchanged, so only accepted causes are
                    // replaced by the fallback emission.
                    if (!((catch as Function1<Any?, Any?>).invoke(cause) as Boolean)) {
                        throw cause
                    }
                    val fallback = value
                    collector = null
                    // Set before emit, so a later resume enters the branch that only unwraps the
                    // outcome and finishes with Unit.
                    label = 1
                    if (target.emit(fallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> p0.getOrThrow()
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            Unit
        } else {
            when (label) {
                0 -> {
                    p0.getOrThrow()
                    val first = value
                    val second = collector
                    // withContext switches to the dispatcher built from the executor, so the block
                    // with both arguments runs there.
                    val dispatcher = ExecutorDispatchers.from(captured as Executor)
                    val block = DispatchedCallLambda(catch as Function2<*, *, *>, first, second, null)
                    value = null
                    // If the started coroutine completes without suspending, its value is returned
                    // straight from this branch; otherwise COROUTINE_SUSPENDED goes up and the
                    // value later arrives through label 1.
                    label = 1
                    (suspend { withContext(dispatcher, block as suspend CoroutineScope.() -> Any?) })
                        .startCoroutineUninterceptedOrReturn(this)
                }
                1 -> p0.getOrThrow()
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }
}
