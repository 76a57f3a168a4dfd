/*
 * Coroutine body that runs a StateSuspendLambda for SingleIncomeExpenseCategoryFragment through
 * repeatOnLifecycle, each time the fragment's view lifecycle reaches STARTED. invoke goes through
 * create to get a fresh instance bound to the given completion, then starts it at label 0. Label 1
 * is reached only when repeatOnLifecycle returns after having suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment

class CategoryFragmentLifecycleCollector(
    val fragment: SingleIncomeExpenseCategoryFragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CategoryFragmentLifecycleCollector(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CategoryFragmentLifecycleCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val fragment = this.fragment
                // viewLifecycleOwner is used rather than the fragment itself, so the block follows
                // the view's lifecycle. This getter throws if the fragment has no view at this
                // point.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val block = StateSuspendLambda(28, fragment, null)
                // label is set before the call, so resumption lands in branch 1, which only
                // rethrows any failure and returns Unit.
                this.label = 1
                if (viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
