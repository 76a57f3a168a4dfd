/*
 * Placement block that passes the placement scope, with the measurables and placeable map captured
 * at construction, to the measurer's performLayout.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.internal.Lambda

class MeasurePlacementLambda(
    private val measurer: Measurer2, private val measurables: List<*>, private val placeableMap: Map<*, *>
) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
