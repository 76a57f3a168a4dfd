/*
 * Waits for one frame through withFrameNanos with a FrameNanosLambda, converts the returned Number
 * to Float and stores it in instance2.floatValue; a result that is not a Number makes the cast
 * throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.constraintlayout.compose.MotionMeasurer

class MotionProgressUpdater(
    val instance: MotionMeasurer,
    val instance2: MutableFloatValue
) {

    suspend fun updateProgressOnFrame() {
        val frameValue = withFrameNanos(FrameNanosLambda(this, 1))
        val frameNumber = frameValue as Number
        val floatValue = frameNumber.toFloat()
        instance2.floatValue = floatValue
    }
}
