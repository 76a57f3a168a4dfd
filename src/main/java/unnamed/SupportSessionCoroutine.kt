/*
 * Two-level coroutine body around SupportNavigator. Kind 0 suspends on ensureSessionReady for the
 * activity. Kind 1 builds a kind 0 instance and runs it through withContext on
 * DefaultDispatcherHolder.INSTANCE, so the session setup runs in that context while the caller
 * waits. In each kind, label 0 starts the call and label 1 only checks the resumed result; create
 * preserves navigator, activity and kind.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.BuildersKt
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import kotlin.coroutines.Continuation

class SupportSessionCoroutine(val navigator: SupportNavigator, val activity: FragmentActivity, completion: Continuation<Any?>?, val kind: Int) : SuspendLambdaBase(2, completion) {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            0 -> SupportSessionCoroutine(navigator, activity, completion as Continuation<Any?>?, 0)
            else -> SupportSessionCoroutine(navigator, activity, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as SupportSessionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = Unit
        if (kind == 0) {
            when (label) {
                0 -> {
                    Result.throwOnFailure(result)
                    label = 1
                    // If ensureSessionReady finishes without suspending, value stays Unit and the
                    // body completes in this same call.
                    if (navigator.ensureSessionReady(activity, this) == SuspendState.COROUTINE_SUSPENDED) value = SuspendState.COROUTINE_SUSPENDED
                }
                // Resumed after ensureSessionReady: a failed Result is rethrown, otherwise Unit is
                // returned.
                1 -> Result.throwOnFailure(result)
                else -> {
                    CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    value = null
                }
            }
        } else {
            when (label) {
                0 -> {
                    Result.throwOnFailure(result)
                    val defaultDispatcher = DispatcherProvider.defaultDispatcher
                    val context = DefaultDispatcherHolder.INSTANCE
                    // The null completion is fine, because withContext starts the block through
                    // invoke, which builds a fresh instance via create with a real completion.
                    val sessionBlock = SupportSessionCoroutine(navigator, activity, null, 0)
                    label = 1
                    // Runs the session setup (kind 0) in the given context
                    if (BuildersKt.withContext(context, sessionBlock, this) == SuspendState.COROUTINE_SUSPENDED) value = SuspendState.COROUTINE_SUSPENDED
                }
                1 -> Result.throwOnFailure(result)
                else -> {
                    CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    value = null
                }
            }
        }
        return value
    }
}
