/*
 * Forces a new measure. Flipping the boolean always changes the state read by the measure policy,
 * for example true to false, and knownDirty marks the constraint set as changed.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.runtime.MutableState

class ListItemSubscriptionRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,

    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
