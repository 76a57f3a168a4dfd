/*
 * Runs one fling through the scrolling logic's fling behavior inside a reversing scope. It then
 * combines the leftover velocity with the long that was stored in the ref before the fling and
 * writes the outcome back to the ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity

import kotlin.jvm.internal.Ref

// Flings with the given velocity and stores the updated velocity in [refLong].
internal suspend fun ScrollingScope.flingContinuation6(
    logic: ScrollingLogic,
    refLong: Ref.LongRef,
    initialVelocity: Velocity,
) {
    // Read before the fling can suspend, so the update builds on this snapshot.
    val previousValue = refLong.element

    val velocityAfterReverse = logic.reverseIfNeeded(logic.toFloat(initialVelocity))

    val velocityLeft =
        with(logic.flingBehavior) {
            ReverseScrollScope(logic, this@flingContinuation6).performFling(velocityAfterReverse)
        }
    with(logic) {
        refLong.element =
            update(
                previousValue,
                reverseIfNeeded(velocityLeft),
            )
    }
}
