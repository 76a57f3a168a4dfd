/*
 * Animates one corner of an AnimatedShapeState toward the same corner of a target
 * CornerBasedShape, with type picking the corner. invoke builds a fresh copy bound to the caller's
 * continuation and runs invokeSuspend, which starts animateCorner. The target is the shape's
 * corner size in pixels for the state's size and density, and the animation uses the state's spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.internal.AnimatedShapeState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

class CornerShapeAnimationLambda(
    val instance: AnimatedShapeState,
    val shape: CornerBasedShape,
    private val resultContinuation: Continuation<Any?>?,
    val type: Int,
) : SuspendLambdaBase(2, resultContinuation), Function2<Any?, Any?, Any?> {
    
    /**
     * Copies instance, shape and type into a new lambda tied to the given continuation; the result
     * argument is not used.
     */
    override fun create(result: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        val sl = CornerShapeAnimationLambda(instance, shape, continuation as Continuation<Any?>?, type)
        return sl as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation or the cast throws; p1 goes to create, which ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cont = p2 as Continuation<*>
        val inst = create(p1, cont)
        val castedInst = inst as CornerShapeAnimationLambda?
        return castedInst!!.invokeSuspend(kotlin.Unit)
    }

    // The body runs with the caller's continuation as its completion, so a suspension resumes the caller directly.
    override fun invokeSuspend(p0: Any?): Any? =
        this::animateCorner.startCoroutineUninterceptedOrReturn(resultContinuation!!)

    private suspend fun animateCorner(): Any? {
        val target: Float; val animTo: Animatable<Float, AnimationVector1D>
        // 0 picks topStart, 1 topEnd and 2 bottomStart; any other value, such as 3 or -1, picks
        // bottomEnd.
        when(type) {
            0 -> {
                // With no Animatable for this corner, the method returns Unit before any animation
                // starts.
                animTo = instance.topStart ?: return kotlin.Unit
                target = shape.topStart.toPx(instance.size, instance.density)
            }
            1 -> {
                animTo = instance.topEnd ?: return kotlin.Unit
                target = shape.topEnd.toPx(instance.size, instance.density)
            }
            2 -> {
                animTo = instance.bottomStart ?: return kotlin.Unit
                target = shape.bottomStart.toPx(instance.size, instance.density)
            }
            else -> {
                animTo = instance.bottomEnd ?: return kotlin.Unit
                target = shape.bottomEnd.toPx(instance.size, instance.density)
            }
        }
        // Suspends until the corner's animation to target finishes, then the method returns Unit.
        val opResult = animTo.animateTo(target, instance.spec)
        return kotlin.Unit
    }
}
