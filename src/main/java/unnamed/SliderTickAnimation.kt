/*
 * Animates a slider value from current to target with the SliderToTickAnimation spec and the given
 * starting velocity, as a resumable suspend lambda whose receiver is a DragScopeReceiver. A fresh
 * Animatable starts at current. Each frame is handed to a DragDeltaLambda, which shares the latest
 * holder with this code. The lambda returns Unit when the animation completes; the label field is
 * 0 to start and 1 to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.SliderToTickAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SliderTickAnimation(
    @JvmField val current: Float,
    @JvmField val target: Float,
    @JvmField val velocity: Float,
    continuation: Continuation<*>?
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * The receiver passed in becomes scope, which the body reads when it starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val target = this.target
        val velocity = this.velocity
        val lambda = SliderTickAnimation(current, target, velocity, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as DragScopeReceiver, p2 as Continuation<*>) as SliderTickAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scope = this.scope as DragScopeReceiver
            val latest = FloatHolder()
            latest.value = current
            val animatable = AnimatableFactory.create(latest.value)
            val tickSpec = SliderToTickAnimation
            val onFrame = DragDeltaLambda(scope, latest, 1)
            this.label = 1
            if (animatable.animateTo(target, tickSpec, velocity, onFrame, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
