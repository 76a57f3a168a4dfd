/*
 * Function object that toggles the remeasure flag HeaderMeasurePolicy reads and marks the
 * constraint set as known dirty.
 */
package net.galrevo.booking.compose.components

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import unnamed.ValueWithSetter

class HeaderRemeasureRequest(private val remeasureRequesterState: ValueWithSetter<Boolean>,
                             private val constraintSet: ConstraintSetForInlineDsl) : Function0<Unit> {
    override fun invoke() {
	    // Inverting the flag gives it a new value on every call, whatever its current value is.
	    remeasureRequesterState.value=!remeasureRequesterState.value
	    constraintSet.setKnownDirty(true)
    }
}
