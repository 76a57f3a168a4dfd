package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a decay animation from [initialVelocity] and returns the velocity left when it ends or is
 * cancelled; a velocity of magnitude 1 or less is returned unchanged.
 */
fun flingAnimationCoroutine(
    initialVelocity: Float,
    decayBehavior: FlingDecayBehavior,
    scrollReceiver: ScrollReceiver
): suspend CoroutineScope.() -> Float = {
    if (abs(initialVelocity) > 1f) {
        // The callback writes the current velocity into this holder, so on normal completion the
        // last value it wrote is returned.
        val velocityHolder = FloatBox()
        velocityHolder.value = initialVelocity
        val deltaHolder = FloatBox()
        // Starting at 0 makes the animated value the distance travelled since the fling began.
        val animationState = AnimationState(
            initialValue = 0f,
            initialVelocity = initialVelocity
        )
        // Cancellation is caught rather than rethrown, so the caller receives the velocity
        // remaining at that moment instead of an exception.
        try {
            animationState.animateDecay(
                decayBehavior.decaySpec,
                block = AnimationCallback(
                    deltaHolder,
                    scrollReceiver,
                    velocityHolder,
                    decayBehavior
                )
            )
        } catch (cancellationException: CancellationException) {
            velocityHolder.value = animationState.velocity
        }
        velocityHolder.value
    } else {
        initialVelocity
    }
}
