/*
 * Runs one animation on an Animatable as a resumable suspend lambda. It sets the starting velocity
 * and the target, marks the Animatable as running, and animates a copy of its internal state with
 * a per-frame callback. It then ends the animation and returns an AnimationOutcome. The label
 * field drives the steps: 0 starts the work, 1 resumes after animate suspended, and any other
 * value is an error. Every path that catches a CancellationException ends the animation before
 * rethrowing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class AnimateToLambda(
    @JvmField val animatable: Animatable<Any?, MotionVector>,
    @JvmField val initialVelocity: Any?,
    @JvmField val animation: TargetedAnimation,
    @JvmField val startTimeNanos: Long,
    @JvmField val block: Function1<Any?, Any?>?,
    continuation: Continuation<*>?
) : BaseSuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * The copy that is animated here; it is also the state returned inside the outcome.
     */
    lateinit var state: AnimationState<Any?, MotionVector>

    /**
     * Shared with the frame callback, and read once the animation returns to choose BoundReached
     * over Finished.
     */
    lateinit var boundReached: Ref.BooleanRef

    @JvmField
    var label: Int = 0

    /**
     * Gives each call a fresh instance with label 0, so the same lambda can be started more than
     * once.
     */
    override fun create(completion: Continuation<*>): Continuation<*> {
        val startTimeNanos = this.startTimeNanos
        val block = this.block
        return AnimateToLambda(animatable, initialVelocity, animation, startTimeNanos, block, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as AnimateToLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val animatable = this.animatable
        val boundReached: Ref.BooleanRef
        val state: AnimationState<Any?, MotionVector>
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            boundReached = this.boundReached
            state = this.state
            try {
                result.throwOnFailure()
            } catch (e: CancellationException) {
                animatable.endAnimation()
                throw e
            }
        } else {
            result.throwOnFailure()
            try {
                animatable.internalState.velocityVector = animatable.typeConverter.convertToVector(initialVelocity)
                animatable.targetValue = animation.targetValue
                animatable.isRunning = true
                // The frame callback and animate work on this copy, not on internalState itself.
                state = animatable.internalState.copy(finishedTimeNanos = Long.MIN_VALUE)
                boundReached = Ref.BooleanRef()
                val onFrame = AnimationFrameLambda(animatable, state, block, boundReached, 1)
                // Stored before animate is called, so a resumption at label 1 finds them.
                this.state = state
                this.boundReached = boundReached
                this.label = 1
                if (state.animate(animation, startTimeNanos, onFrame, this) === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                animatable.endAnimation()
                throw e
            }
        }
        try {
            val reason = if (boundReached.element) EndReason.BoundReached else EndReason.Finished
            animatable.endAnimation()
            return AnimationOutcome(state, reason)
        } catch (e: CancellationException) {
            animatable.endAnimation()
            throw e
        }
    }
}
