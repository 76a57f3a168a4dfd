/*
 * Provides a Compose measure policy that hands all measuring to a Measurer2 and lays the node out
 * at the size that measurer returns. During measuring, the measurer fills an insertion-ordered map
 * of placeables. The placement block then uses that map together with the same measurer and
 * measurables.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.`ConstraintLayoutKt$ConstraintLayout$measurePolicy$1$1$1`
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class ConstraintLayoutMeasurePolicy(
    private val widthState: ValueWithSetter<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val heightState: ValueWithSetter<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // A fresh map is made on each measure pass, so placement only ever sees placeables
        // measured in this pass.
        val placeables = LinkedHashMap<Measurable, Placeable>()

        // The states are only read, so that a change to them triggers a new measurement
        widthState.value

        val layoutWidth = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            revision
        )

        heightState.value

        // The measured width and height become the layout size. Placement runs later, reading from
        // the placeables map that performMeasure filled.
        return layout(
            layoutWidth.width,
            layoutWidth.height,
            placementBlock = `ConstraintLayoutKt$ConstraintLayout$measurePolicy$1$1$1`(
                measurer,
                measurables,
                placeables
            )
        )

    }

}
