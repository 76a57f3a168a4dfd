/*
 * Runs after composition and builds a ConstraintsApplier from the scope's container id. While
 * either holder is still empty, the applier is stored in both holders. Once both are set, each
 * later applier goes to the channel instead.
 */
package net.galrevo.booking.compose.components

import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.ConstraintsApplier
import unnamed.EventChannel
import unnamed.ValueWithSetter

class HeaderSideEffect(private val scope: ConstraintLayoutScope,
                       private val start: ValueWithSetter<ConstraintsApplier?>,
                       private val end: ValueWithSetter<ConstraintsApplier?>,
                       private val channel: EventChannel) : Function0<Unit> {
    override fun invoke() {

	    val applier = ConstraintsApplier(scope.containerObject.containerId())

        // Once both states hold constraints, later ones go through the channel
        if (start.value != null && end.value != null) {
	        channel.trySend(applier)
	        return
        }
        start.value = applier
        // Copying from start makes both holders refer to the same applier.
        end.value = start.value
    }
}
