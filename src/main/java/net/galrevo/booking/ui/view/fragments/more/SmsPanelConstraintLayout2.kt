/*
 * Measures and places the SMS panel's children by passing the constraints, the layout direction,
 * the constraint set and the optimization level to $measurer. The measurer fills a fresh placeable
 * map and returns the layout size. The values of $contentTracker and $remeasureRequesterState are
 * read and then discarded. Those reads link measuring to the holders that the content lambda and
 * SmsPanelConstraintLayout3 write.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import unnamed.ValueWithSetter

class SmsPanelConstraintLayout2(val `$contentTracker`: ValueWithSetter<Any?>,
    val `$measurer`: Measurer2, val `$constraintSet`: ConstraintSetForInlineDsl, val `$optimizationLevel`: Int, val `$remeasureRequesterState`: ValueWithSetter<Boolean?>) : MeasurePolicy
{
  override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    val placeableMap: LinkedHashMap<Measurable, Placeable> = LinkedHashMap<Measurable, Placeable>()
    `$contentTracker`.value
    val size: IntSize = `$measurer`.performMeasure(constraints, scope.layoutDirection, `$constraintSet`, measurables, placeableMap, `$optimizationLevel`)
    `$remeasureRequesterState`.value
    // The layout takes its size from performMeasure. Placement reuses the placeableMap filled
    // during this same measure call.
    return scope.layout(size.width, size.height) {
      `$measurer`.performLayout(this, measurables, placeableMap)
    }
  }
}
