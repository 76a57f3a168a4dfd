/*
 * Placement step that, when layout calls it with a PlacementScope, passes the measurables and
 * their already-measured placeables to Measurer2.performLayout.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacement(private val measurer: Measurer2,
                          private val measurables: List<Measurable>,
                          private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
