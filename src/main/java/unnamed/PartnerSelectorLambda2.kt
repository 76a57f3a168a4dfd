/*
 * Runs a suspending step sequence for a PartnerSelectorView, with label as the step counter. Step
 * 0 calls prepare() on the dataSource of this$0, and step 1 keeps a resumed ConfigSource in L$0.
 * Step 2 joins that ConfigSource with a resumed list into a PartnerSelectorApplyLambda, then hands
 * it, together with the main dispatcher, to kotlinx.coroutines.a_2.x. Step 3 finishes once that
 * call resumes. termEntry is carried into every new instance and into the apply lambda.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.MainDispatcherLoader
import net.galrevo.booking.ui.view.customView.PartnerSelectorView
import unnamed.SortablePartner as SortablePartnerItem

class PartnerSelectorLambda2(
    val `this$0`: SortablePartnerItem,
    val key: String,
    val view: PartnerSelectorView,
    p3: Continuation<*>?,
    val termEntry: Int,
) : SuspendLambdaBase(2, p3), Function2<Any?, Any?, Any?> {

    var `L$0`: ConfigSource? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // A termEntry of 0 stays 0 and any other value becomes 1, so a created instance only ever
        // holds 0 or 1; the value argument is not used.
        return when (termEntry) {
            0 -> PartnerSelectorLambda2(`this$0`, key, view, completion, 0)
            else -> PartnerSelectorLambda2(`this$0`, key, view, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke starts from a new instance at label 0, with Unit as the first resumed value.
        return (create(p1, p2 as Continuation<*>) as PartnerSelectorLambda2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                `this$0`.dataSource.prepare()
                label = 1
                throw NullPointerException()
            }
            1 -> {
                `L$0` = result.getOrThrow() as ConfigSource
                label = 2
                throw NullPointerException()
            }
            2 -> {
                val receiver = `L$0`
                // The cast expects the value resumed into this step to be a List; anything else
                // throws ClassCastException.
                val list = result.getOrThrow() as List<*>

                val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                val mainDispatcher = MainDispatcherLoader.dispatcher
                // The last argument applies the same collapse as create: 0 stays 0 and anything
                // else becomes 1.
                val applyLambda = PartnerSelectorApplyLambda(view, receiver, list, null, if (termEntry == 0) 0 else 1)

                // L$0 is cleared before suspending so that this frame no longer holds the
                // ConfigSource while the apply step runs.
                `L$0` = null
                label = 3
                if (kotlinx.coroutines.a_2.x(mainDispatcher, applyLambda, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // Any label outside 0 to 3 reaches Failures.illegalState, after which null is
                // returned.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
