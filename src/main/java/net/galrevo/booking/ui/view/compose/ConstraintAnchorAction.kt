/*
 * Runs as the SideEffect scheduled by ConstraintLayoutContent after each composition. It wraps the
 * container reference in a ConstraintsApplier. On the first run it seeds the shared start and end
 * states, and on later runs it hands the new applier to the channel.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.ConstraintsApplier
import unnamed.EventChannel

class ConstraintAnchorAction constructor(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintsApplier?>,
    private val end: MutableState<ConstraintsApplier?>,
    private val channel: EventChannel
) : Function0<Unit> {
    override fun invoke() {
        val ref = scope.containerObject.L_2()
        val applier = ConstraintsApplier(ref)
        // The first snapshot becomes both start and end; later ones go through the channel.
        if (start.value != null && end.value != null) {
            // trySend returns at once and does not suspend, so it can be called from a SideEffect,
            // which runs outside any coroutine.
            channel.trySend(applier)
        } else {
            start.value = applier
            end.value = start.value
        }
    }
}
