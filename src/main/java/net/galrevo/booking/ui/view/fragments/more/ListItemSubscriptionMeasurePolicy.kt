/*
 * Measures and places a constraint layout's children through a Measurer2. performMeasure sizes the
 * layout from the constraint set, and performLayout then places the children within the returned
 * width and height. The two bare state reads register this measurement with contentTracker and
 * remeasureRequesterState, so writes to either can trigger measurement again.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ListItemSubscriptionMeasurePolicy(
    private val contentTracker: MutableState<Unit>,

    private val measurer: androidx.constraintlayout.compose.Measurer2,

    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,

    private val optimizationLevel: Int,

    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Filled during performMeasure and passed to performLayout, so both calls work on the same
        // placeables.
        val rawDesignElements = LinkedHashMap<Measurable, Placeable>()
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            rawDesignElements,
            optimizationLevel,
        )
        remeasureRequesterState.value
        return layout(width = size.width, height = size.height) {
            measurer.performLayout(
                this,
                measurables,
                rawDesignElements,
            )
        }
    }
}
