/*
 * Measures the header's children through Measurer2, using the inline constraint set and the stored
 * optimization level. The result is reported at the measured size. The placeables produced are
 * kept in one map, which measuring fills and HeaderPlacement later reads to place the children.
 */
package net.galrevo.booking.compose.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import unnamed.ValueWithSetter

class HeaderMeasurePolicy constructor(private val contentTracker: ValueWithSetter<Unit>,
                                      private val measurer: Measurer2,
                                      private val constraintSet: ConstraintSetForInlineDsl,
                                      private val optimizationLevel: Int,
                                      private val remeasureRequesterState: ValueWithSetter<Boolean>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
	    // A LinkedHashMap keeps the measurables in insertion order for the placement step.
	    val map = LinkedHashMap<Measurable, Placeable>()
	    // Only the read matters here, and the value is discarded. HeaderConstraintContent writes
	    // this holder on every composition.
	    contentTracker.value
	    val performed = measurer.performMeasure(
		    constraints,
		    layoutDirection,
		    constraintSet,
		    measurables,
		    map,
		    optimizationLevel,
	    )
	    // This is read after measuring and also discarded. HeaderRemeasureRequest toggles the same
	    // flag.
	    remeasureRequesterState.value
	    // The layout's size is exactly the width and height that performMeasure returns.
	    return layout(
		    performed.width,
		    performed.height,
		    placementBlock = HeaderPlacement(measurer, measurables, map)
	    )

    }
}
