/*
 * Runs one of five short animation jobs on a lazy layout item, chosen by kind. Kind 0 snaps
 * visibility to fully shown. Kind 1 snaps the placement offset to zero and then clears the
 * placement state. Kind 2 stops the placement animation, and kinds 3 and 4 both stop the
 * visibility animation. Each instance is a two-step state machine: label 0 starts the suspending
 * call and label 1 handles the resumption. invoke builds a fresh instance each time, so every
 * launch starts at label 0.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation

internal class LazyItemAnimationCoroutine(
    @JvmField val animation: LazyLayoutItemAnimation,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    /**
     * value is ignored and the kind is copied; any kind outside 0 to 3 becomes 4, which takes the
     * same branch as 3.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> LazyItemAnimationCoroutine(animation, continuation, 0)
            1 -> LazyItemAnimationCoroutine(animation, continuation, 1)
            2 -> LazyItemAnimationCoroutine(animation, continuation, 2)
            3 -> LazyItemAnimationCoroutine(animation, continuation, 3)
            else -> LazyItemAnimationCoroutine(animation, continuation, 4)
        }

    /**
     * Returns Unit if the animation call finishes at once, or COROUTINE_SUSPENDED; in the second
     * case the job comes back through invokeSuspend with label 1.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val rb = Unit
        val cont = continuation as Continuation<*>
        return when (kind) {
            0 -> (create(value, cont) as LazyItemAnimationCoroutine).invokeSuspend(rb)
            1 -> (create(value, cont) as LazyItemAnimationCoroutine).invokeSuspend(rb)
            2 -> (create(value, cont) as LazyItemAnimationCoroutine).invokeSuspend(rb)
            3 -> (create(value, cont) as LazyItemAnimationCoroutine).invokeSuspend(rb)
            else -> (create(value, cont) as LazyItemAnimationCoroutine).invokeSuspend(rb)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val rb = Unit
        val a = animation
        when (kind) {
            0 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // A failure passed in is rethrown before any animation call.
                        if (result is Result.Failure) throw result.exception
                        // The label is set before the call, so a resumption lands in branch 1 and
                        // not back at the start.
                        label = 1
                        // snapTo can finish without suspending; then Unit is returned now, and
                        // otherwise the suspended marker is passed up.
                        if (a.visibilityAnimation.snapTo(1.0f, this) != r) {
                            return rb
                        }
                        return r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        return rb
                    }
                    else -> {
                        // Any label other than 0 or 1 is reported as an illegal state through the
                        // helper.
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }
            }
            1 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        // Unlike the other kinds, only a suspension returns early here; an
                        // immediate finish falls through to the reset below.
                        if (a.placementDeltaAnimation.snapTo(IntOffset.Zero, this) == r) {
                            return r
                        }
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }
                // This is reached both on an immediate finish and on resumption with label 1, so
                // the offset and the in-progress flag are cleared once the snap completes either
                // way.
                a.placementDelta = IntOffset.Zero
                a.placementAnimationInProgress = false
                return rb
            }
            2 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        // Stopping the placement animation leaves placementDelta and the
                        // in-progress flag as they are, unlike kind 1.
                        if (a.placementDeltaAnimation.stop(this) != r) {
                            return rb
                        }
                        return r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        return rb
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }
            }
            3 -> {
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        if (a.visibilityAnimation.stop(this) != r) {
                            return rb
                        }
                        return r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        return rb
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }
            }
            else -> {
                // Same steps as kind 3: the visibility animation is stopped and Unit is returned
                // when the stop completes.
                val r = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        label = 1
                        if (a.visibilityAnimation.stop(this) != r) {
                            return rb
                        }
                        return r
                    }
                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        return rb
                    }
                    else -> {
                        CompatHelpers.throwIllegalStateMessage(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }
            }
        }
    }
}
