/*
 * Reports a fling to the holder's nested-scroll dispatcher after it happens: a downward fling
 * counts as consumed velocity, and any other fling as available velocity.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

suspend fun AndroidViewHolder.flingSuspend(isFlingingDown: Boolean, velocity: Velocity) {
    val dispatcher = this@flingSuspend.dispatcher
    if (isFlingingDown) {
        dispatcher.dispatchPostFling(velocity, Velocity.Zero)
    } else {
        dispatcher.dispatchPostFling(Velocity.Zero, velocity)
    }
}
