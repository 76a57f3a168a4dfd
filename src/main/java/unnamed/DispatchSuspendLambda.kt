/*
 * Wraps a two-argument suspend block and gives each call a two-step state machine keyed by label.
 * On the first pass (label 0) the block runs with the stored value; if it suspends,
 * COROUTINE_SUSPENDED is passed up. On resumption (label 1) a failed result is rethrown, and then
 * the case-specific post-processing runs. create and invoke work together so that every call
 * starts on a fresh instance, with label 0 and its own value, while block and caseIndex are
 * shared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

// One suspend lambda class for several call sites; caseIndex picks the body that runs.
class DispatchSuspendLambda(
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means the block has been called; any other value reaches the
     * illegal-state branch.
     */
    var label = 0
    /**
     * First argument of the current call, set by create; case 2 clears it before calling the
     * block.
     */
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps one call's label and value from leaking into another call.
        val lambda = DispatchSuspendLambda(block, completion as Continuation<Any?>, caseIndex)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be the caller's Continuation; starting with Unit enters the label 0 branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Unit)

    /**
     * o is the resume value; in the label 1 branch it carries the block's eventual result or its
     * failure.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var result: Any? = o
        return when (caseIndex) {
            0 -> {
                // case 0
                when {
                    label == 0 -> {
                        label = 1
                        result = block.invoke(value, this)
                        // On suspension, label is already 1, so the later resume call lands in the
                        // label 1 branch and skips a second block call.
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        // Only reached if label is neither 0 nor 1, meaning resume arrived before
                        // invoke.
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The block must produce a Boolean, which is negated: true completes as false; any
                // other type throws ClassCastException.
                return !(result as Boolean)
            }
            1 -> {
                // case 1
                when {
                    label == 0 -> {
                        label = 1
                        // A value that is not a ContextHolder2 fails this cast before the block
                        // runs.
                        result = block.invoke(value as ContextHolder2, this)
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return result
            }
            2 -> {
                // case 2
                val n = value as DiskCacheEntry?
                when {
                    label == 0 -> {
                        label = 1
                        // A null value throws NullPointerException here.
                        val statusCode = n!!.statusCode
                        // Accepts 2xx responses and 304: for example, 204 and 304 go on to the
                        // block, while 301 or 500 throw.
                        if (200 <= statusCode && statusCode < 300 || statusCode == 304) {
                            // Clears the lambda's own reference to the entry; the local n still
                            // carries it into the block.
                            value = null
                            result = block.invoke(n, this)
                            if (result === suspended) return suspended
                        } else {
                            throw HttpException2("HTTP ${n.statusCode}", 5)
                        }
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return result
            }
            3 -> {
                // case 3
                when {
                    label == 0 -> {
                        label = 1
                        result = block.invoke(value as Preferences, this)
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The block's result has to be a MutablePreferences, or the second cast throws; it
                // is frozen before being returned, so it can't be changed afterwards.
                val prefs = result as Preferences
                val frozen = prefs as MutablePreferences
                frozen.freeze()
                return prefs
            }
            4 -> {
                // case 4
                when {
                    label == 0 -> {
                        label = 1
                        result = block.invoke(value as TaskScope, this)
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cases 4 to 6 discard the block's result and complete with Unit unless it failed.
                return Unit
            }
            5 -> {
                // case 5
                when {
                    label == 0 -> {
                        label = 1
                        // The value is wrapped in a DispatchingFunction, and the block receives
                        // that wrapper instead of the raw AnimationScope2.
                        val recipient = DispatchingFunction(value as AnimationScope2, 8)
                        result = block.invoke(recipient, this)
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // default case (6)
                when {
                    label == 0 -> {
                        label = 1
                        // The emitted values' collector and the block go into a FlowBuilder, which
                        // runScoped runs; any suspension from runScoped is passed straight up.
                        val builder = FlowBuilder(value as FlowCollector<Any?>, block, null, 9)
                        result = kotlinx.coroutines.CoroutineScopeRunner.runScoped(builder, this)
                        if (result === suspended) return suspended
                    }
                    label == 1 -> {
                        // resumed; a failed resume rethrows its exception
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
