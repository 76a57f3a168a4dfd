/*
 * Runs one of three ScrollableNode operations as a suspending lambda, chosen by kind. Kind 0
 * scrolls by offset under the UserInput policy, kind 1 calls onScrollStopped_BMRW4eQ with offset
 * and true, and any other kind flings with offset through ScrollingHelper.performFling. invoke
 * builds a fresh instance with create and starts invokeSuspend with a Unit result. label then
 * records whether the body is starting or resuming after its single suspension point. Kinds 0 and
 * 1 finish with Unit, and the fling kind returns whatever performFling produces.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * offset holds a packed Offset value; it is a var because the fling path sets it after
 * construction.
 */
class ScrollableSuspendLambda(val node: ScrollableNode, var offset: Long, continuation: Continuation<Any?>?, val kind: Int) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Shorthand for the fling kind, 2, with offset left at 0 until create fills it in.
     */
    constructor(node: ScrollableNode, continuation: Continuation<Any?>?) : this(node, 0L, continuation, 2)

    /**
     * Kinds 0 and 1 copy this instance's offset and ignore value; every other kind reads offset
     * from value, which must be an Offset.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0-> {
                return ScrollableSuspendLambda(node, this.offset, continuation as Continuation<Any?>, 0)
            }

            1-> {
                return ScrollableSuspendLambda(node, this.offset, continuation as Continuation<Any?>, 1)
            }

            else-> {
                val lambda = ScrollableSuspendLambda(node, continuation as Continuation<Any?>)
                lambda.offset = (value as Offset).packedValue
                return lambda
            }

        }
    }

    /**
     * Each call gets its own instance from create, so label starts at 0 and one call's progress
     * never leaks into another.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0-> {
                val kotlinUnit0 = Unit
                return (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as ScrollableSuspendLambda).invokeSuspend(Result.success(kotlinUnit0))
            }

            1-> {
                val kotlinUnit1 = Unit
                return (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as ScrollableSuspendLambda).invokeSuspend(Result.success(kotlinUnit1))
            }

            else-> {
                val kotlinUnit3 = Unit
                return (this.create(Offset(packedValue =  (p1 as Offset).packedValue), p2 as Continuation<*>) as ScrollableSuspendLambda).invokeSuspend(
                    Result.success(kotlinUnit3))
            }

        }
    }

    /**
     * label 0 means first entry and 1 means resuming after the call suspended; any other value
     * throws through throwIllegalStateMessage.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val node: ScrollableNode = this.node
        when (kind) {
            0-> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        // Rethrows a failure delivered to the coroutine before any work starts.
                        result.getOrThrow()
                        val scrollingLogic: ScrollingLogic = node.scrollingLogic
                        val ye: UserInputPolicy = UserInputPolicy.UserInput
                        val block = PreferenceLongUpdate(this.offset, null, 2)
                        // label becomes 1 before the call, so when the suspended call later
                        // resumes this object, the body only checks the result.
                        this.label = 1
                        if (scrollingLogic.scroll(ye, block, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            1-> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollingLogic: ScrollingLogic = node.scrollingLogic
                        val v: Long = this.offset
                        this.label = 1
                        if (scrollingLogic.onScrollStopped_BMRW4eQ(v, true, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            else-> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val v: Long = this.offset
                        val scrollingLogic: ScrollingLogic = node.scrollingLogic
                        this.label = 1
                        val outcome = ScrollingHelper.performFling(scrollingLogic, v, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        // performFling finished without suspending, so its value is the lambda's
                        // result directly.
                        return outcome
                    }

                    1 -> {
                        // This path resumes after a suspended fling, and the fling's value or
                        // exception becomes the lambda's result.
                        return result.getOrThrow()
                    }

                    else -> {
                        CompatHelpers.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
