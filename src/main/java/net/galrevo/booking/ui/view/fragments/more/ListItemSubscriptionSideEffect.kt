/*
 * Wraps the scope's container state in a wba and routes it. While start or end is still null, both
 * states receive the same snapshot; once both are set, each later snapshot goes to channel.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import unnamed.wba

class ListItemSubscriptionSideEffect(
    private val scope: ConstraintLayoutScope,

    private val start: MutableState<wba?>,

    private val end: MutableState<wba?>,

    private val channel: Channel<wba>
) : Function0<Unit> {
    override fun invoke() {
        // The first snapshot seeds both states; later ones are sent to the channel
        wba(scope.containerObject.L_2()).run {
            val currentStart = start.value
            val currentEnd = end.value
            if (currentStart != null && currentEnd != null) {
                // trySend does not suspend, and its result is ignored, so a snapshot the channel
                // cannot accept is dropped.
                channel.trySend(this)
            } else {
                start.value = this
                end.value = start.value
            }
        }
    }
}
