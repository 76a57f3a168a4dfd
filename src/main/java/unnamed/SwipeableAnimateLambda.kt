/*
 * Animates a swipeable state to a target offset as a resumable suspend lambda with a
 * DragScopeReceiver receiver. Both variants run the same steps on their own state type. They
 * record the target in animationTarget, set isAnimationRunning, animate a fresh Animatable from
 * absoluteOffset with spec, and hand each frame to a DragDeltaLambda. When the animation ends or
 * fails, both flags are cleared before the lambda returns Unit or rethrows. The label field is 0
 * for the first run and 1 for the resume after animateTo suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SwipeableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// variant 0 drives a CarouselSwipeableState, any other value a SwipeableState
class SwipeableAnimateLambda(
    @JvmField val swipeState: Any?,
    @JvmField val target: Float,
    @JvmField val spec: SwipeSpec,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 until animateTo is called, then 1.
     */
    @JvmField
    var label: Int = 0

    /**
     * The receiver given to create, which the body reads when it starts.
     */
    @JvmField
    var scope: Any? = null

    /**
     * The cast checks that swipeState matches the variant, so a wrong pairing fails here with
     * ClassCastException; the copy keeps variant as 0 or 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val variant = this.variant
        val swipeState = this.swipeState
        when (variant) {
            0 -> {
                val state = swipeState as CarouselSwipeableState<*>
                val spec = this.spec
                val lambda = SwipeableAnimateLambda(state, target, spec, completion, 0)
                lambda.scope = value
                return lambda
            }
            else -> {
                val state = swipeState as SwipeableState<*>
                val spec = this.spec
                val lambda = SwipeableAnimateLambda(state, target, spec, completion, 1)
                lambda.scope = value
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as DragScopeReceiver
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as SwipeableAnimateLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as SwipeableAnimateLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val swipeState = this.swipeState
        val target = this.target
        when (variant) {
            0 -> {
                val state = swipeState as CarouselSwipeableState<*>
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // Holds any error from the animation so that the cleanup below still runs before
                // the error is rethrown.
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, a failed result, including a cancellation, is caught rather
                    // than thrown at once.
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // A failure here is thrown before either flag is set, so nothing needs
                    // clearing.
                    result.throwOnFailure()
                    val scope = this.scope as DragScopeReceiver
                    val latest = FloatHolder()
                    // The animation starts from the state's current absolute offset; the holder is
                    // shared with the frame callback.
                    latest.value = state.absoluteOffset.floatValue
                    state.animationTarget.value = target
                    state.isAnimationRunning = true
                    try {
                        val animatable = AnimatableFactory.create(latest.value)
                        val spec = this.spec
                        val onFrame = DragDeltaLambda(scope, latest, 0)
                        this.label = 1
                        // Returning the marker leaves both flags set; they are cleared only when
                        // this frame is resumed at label 1.
                        if (Animatable.`animateTo$default`(animatable, target, spec, null, onFrame, this, 4, null) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached on completion and on a captured failure alike, so the state is not left
                // marked as running once this body finishes.
                state.animationTarget.value = null
                state.isAnimationRunning = false
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                val state = swipeState as SwipeableState<*>
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.throwOnFailure()
                    val scope = this.scope as DragScopeReceiver
                    val latest = FloatHolder()
                    latest.value = state.absoluteOffset.floatValue
                    state.animationTarget.value = target
                    state.isAnimationRunning = true
                    try {
                        val animatable = AnimatableFactory.create(latest.value)
                        val spec = this.spec
                        // Same steps as variant 0, but for a SwipeableState; only the
                        // DragDeltaLambda variant differs, 2 instead of 0.
                        val onFrame = DragDeltaLambda(scope, latest, 2)
                        this.label = 1
                        if (Animatable.`animateTo$default`(animatable, target, spec, null, onFrame, this, 4, null) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // As in variant 0, the cleanup comes before the rethrow.
                state.animationTarget.value = null
                state.isAnimationRunning = false
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
        }
    }
}
