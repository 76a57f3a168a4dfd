/*
 * A Compose measure policy that ignores every child measurable and places nothing, so the layout
 * takes only the space its constraints force on it.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Takes the minimum size allowed by the constraints.
public object EmptyMeasurePolicy2 : MeasurePolicy {
  public override fun MeasureScope.measure(measurables: List<Measurable>,
      constraints: Constraints): MeasureResult =
      layout(constraints.minWidth, constraints.minHeight) {}
}
