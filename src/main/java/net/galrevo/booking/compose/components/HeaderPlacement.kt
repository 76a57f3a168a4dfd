/*
 * Placement block that HeaderMeasurePolicy hands to layout(). It asks Measurer2 to place the
 * measurables using the placeables recorded in the map during measuring.
 */
package net.galrevo.booking.compose.components

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

class HeaderPlacement(private val measurer: Measurer2,
                      private val measurables: List<Measurable>,
                      private val placeableMap: Map<Measurable, Placeable>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
	    measurer.performLayout(scope, measurables, placeableMap)
    }
}
