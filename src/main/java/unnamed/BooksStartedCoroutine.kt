/*
 * Runs a fragment-scoped suspend block in two states. On first entry it builds a
 * BooksFragmentCoroutine for the fragment, passes it to repeatOnLifecycle with STARTED, and
 * suspends until that call finishes. On resumption it only checks the result. invoke always starts
 * a fresh instance made by create, so each launch gets its own label.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import kotlin.coroutines.Continuation

class BooksStartedCoroutine(val fragment: BooksFragment, completion: Continuation<Any?>?) : SuspendLambdaBase(2, completion) {
    /**
     * Holds 0 before the first run and 1 while waiting on repeatOnLifecycle; any other value
     * reaches the else branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return BooksStartedCoroutine(fragment, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as BooksStartedCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Result.throwOnFailure(result)
                val state = Lifecycle.State.STARTED
                val owner = fragment
                val repeatBlock = BooksFragmentCoroutine(owner, null, 1)
                label = 1
                // Runs the block each time the fragment reaches STARTED
                return if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, repeatBlock, this) == SuspendState.COROUTINE_SUSPENDED) SuspendState.COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                Result.throwOnFailure(result)
                return Unit
            }
            else -> {
                CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
