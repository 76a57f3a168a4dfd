/*
 * Lays out a content child and a drawer child in a box the size of the drawer. The drawer is
 * placed horizontally at the drawer state's current offset, and only while the flag is true.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class DrawerMeasurePolicy(
    private val drawerState: DrawerState,
    private val boolean: ValueWithSetter
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Needs at least two measurables, first the content and second the drawer, and both are
        // measured with the same constraints.
        val content = measurables[0].measure(constraints)
        val drawer = measurables[1].measure(constraints)
        // The layout takes its size from the drawer, not from the content.
        return layout(drawer.width, drawer.height) {
            content.place(0, 0)
            if (boolean.value) {
                drawer.place(drawerState.currentOffset.roundToInt(), 0)
            }
        }
    }
}
