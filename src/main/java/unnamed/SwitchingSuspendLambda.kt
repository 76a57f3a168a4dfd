/*
 * Runs one of eleven actions picked by type against instance, which each branch casts to the class
 * it needs. invoke builds a copy bound to the caller's continuation and runs invokeSuspend, which
 * starts execute with that continuation as completion. Each branch either makes one call on
 * instance, hands a lambda to a dispatcher-based call, or fetches from a repository and reduces
 * the outcome to Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.room.TriggerBasedInvalidationTracker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.MainDispatcherLoader
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel
import net.galrevo.booking.utilModule.vo.SyncWorker

/**
 * instance must match the class that the branch for type casts to; any other object makes that
 * cast throw ClassCastException.
 */
class SwitchingSuspendLambda(
    val type: Int, 
    val instance: Any?, 
    private val resultContinuation: Continuation<Any?>?
) : SuspendLambdaBase(2, resultContinuation), Function2<Any?, Any?, Any?> {
    
    /**
     * Keeps type and instance and swaps in the new continuation; the result argument is ignored.
     */
    override fun create(result: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        val sl = SwitchingSuspendLambda(type, instance, continuation as Continuation<Any?>?)
        
        return sl as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation; the new copy's invokeSuspend result is returned, which can be the
     * suspension marker if execute suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cont = p2 as Continuation<*>
        val inst = create(p1, cont)
        val castedInst = inst as SwitchingSuspendLambda?
        return castedInst!!.invokeSuspend(kotlin.Unit)
    }

    // The body runs with the caller's continuation as its completion, so a suspension resumes the caller directly.
    override fun invokeSuspend(p0: Any?): Any? =
        this::execute.startCoroutineUninterceptedOrReturn(resultContinuation!!)

    private suspend fun execute(): Any? {
        when (type) {
            0 -> {
                // The cast throws on a wrong type and smart-casts instance for the rest of the
                // branch.
                instance as SmsTransactionsViewModel
                val repo = instance.partnerRepository
                val dao = repo.localSource.dao
                // The dao's database, two flags and op go to androidx.room.util.a_2.f, and its
                // return value becomes this lambda's result.
                val op = LlcppPreAlloc(17)
                return androidx.room.util.a_2.f(dao.database, true, false, op)
            }
            1 -> {
                instance as SyncManager
                val instance2 = instance
                val context = DispatcherRegistry.defaultDispatcher
                val ioDispatcher = IoDispatcher.INSTANCE
                // The lambda gets the SyncManager and a null completion; a_2.x receives it
                // together with IoDispatcher, and its result is returned unchanged.
                val lambda = SwitchedSuspendLambda(instance2, null)
                val result2 = kotlinx.coroutines.a_2.x(ioDispatcher, lambda)
                return result2
            }
            2 -> {
                instance as SyncWorker
                val instance2 = instance
                val context = DispatcherRegistry.defaultDispatcher
                val dispatchers = MainDispatcherLoader.dispatcher
                val lambda = SuspendActionLambda(24, instance2, null)
                // The branch does not read job and returns WorkResult.success() once a_2.x
                // returns.
                val job = kotlinx.coroutines.a_2.x(dispatchers, lambda)
                return WorkResult.success()
            }
            3 -> {
                instance as CursorAnimationState
                val instance2 = instance
                // Branches 3 to 5 each make one call on instance and return Unit once that call
                // returns.
                instance2.snapToVisibleAndAnimate()
                return kotlin.Unit
            }
            4 -> {
                instance as LinkStateInteractionSourceObserver
                val instance2 = instance
                instance2.collectInteractionsForLinks()
                return kotlin.Unit
            }
            5 -> {
                instance as TriggerBasedInvalidationTracker
                val instance2 = instance
                instance2.syncTriggers()
                return kotlin.Unit
            }
            6 -> {
                instance as ViewModelLiveBills
                val repo2 = instance.sharedPartnerRepository
                val state = instance.getSharedPartnerSummary()
                val stateVal = state.current()
                // The current summary's name is the key passed to fetchByName.
                val invoiceId = stateVal.name()
                val opResult = repo2.fetchByName(invoiceId)
                // The outcome is tested as ErrorResult, then LoadingState, then SuccessResult;
                // every matched case returns Unit, and any other type throws
                // NoWhenBranchMatchedException.
                if (opResult is ErrorResult) {
                    val foo = instance.getTAG()
                    Objects.toString(opResult.error)
                    return kotlin.Unit
                }
                else if (opResult is LoadingState) return kotlin.Unit
                else if (opResult is SuccessResult) {
                    val foo = instance.getTAG()
                    return kotlin.Unit
                }
                else throw NoWhenBranchMatchedException()
            }
            7 -> {
                instance as ViewModelSharedChequesList
                val repo3 = instance.sharedChequeRepository
                // The outcome is handled as in branch 6, with fetchCurrent supplying the result.
                val res = repo3.fetchCurrent()
                if (res is ErrorResult) {
                    val foo = instance.getTAG()
                    Objects.toString(res.error)
                    return kotlin.Unit
                }
                else if (res is LoadingState) return kotlin.Unit
                else if (res is SuccessResult) {
                    val foo = instance.getTAG()
                    return kotlin.Unit
                }
                else throw NoWhenBranchMatchedException()
            }
            8 -> {
                instance as ViewModelSharedPartnersList
                val repo4 = instance.sharedPartnerRepository
                // The outcome is handled as in branch 6, with fetchLatest supplying the result.
                val res = repo4.fetchLatest()
                if (res is ErrorResult) {
                    val foo = instance.getTAG()
                    Objects.toString(res.error)
                    return kotlin.Unit
                }
                else if (res is LoadingState) return kotlin.Unit
                else if (res is SuccessResult) {
                    val foo = instance.getTAG()
                    return kotlin.Unit
                }
                else throw NoWhenBranchMatchedException()
            }
            9 -> {
                instance as WorkManagerImpl
                val instance2 = instance
                val scope = instance2.workManagerScope
                val context = scope.coroutineContext
                // The scope's context must hold a Job; without one, the !! throws
                // NullPointerException before a_2.j is called.
                val job = context.get(Job)!!
                kotlinx.coroutines.a_2.j(job)
                return kotlin.Unit
            }
            else -> {
                // Any type outside 0 to 9, such as 10 or -1, reaches this branch and returns
                // runWorker's result unchanged.
                instance as WorkerWrapper
                val instance2 = instance
                val result2 = instance2.runWorker()
                return result2
            }
        }
    }
}
