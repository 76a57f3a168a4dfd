/*
 * Bundles three three-argument bodies chosen by kind, and all three share the same captured
 * values, whose types differ by kind. Kind 0 and any kind other than 1 pass the captures and the
 * call arguments to statusCardLayout or statusCardProvider. Kind 1 is a measure policy that sizes
 * one child from two MeasuredSizeState values held in the capture slots.
 */
package unnamed

import androidx.compose.material3.`ExposedDropdownMenuBox$lambda$5`
import androidx.compose.material3.`ExposedDropdownMenuBox$lambda$8`
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.statusCardProvider
import net.galrevo.booking.ui.sharedpartner_compose.utils.statusCardLayout

// Shared lambda body; kind selects which of the bodies runs.
class StatusLambda(
    val nonTaxableHSNCode: Boolean,
    val statusUiData: Any?,
    val startDate: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    constructor(
        statusUiData: DecimalOverallStatusUiData,
        startDate: String,
        nonTaxableHSNCode: Boolean
    ) : this(nonTaxableHSNCode, statusUiData, startDate, 0)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                return statusCardLayout(
                    statusUiData as DecimalOverallStatusUiData,
                    startDate as String,
                    nonTaxableHSNCode,
                    p1 as ContentScope,
                    p2 as ComposerContext,
                    p3 as Int
                )
            }
            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as MenuMeasurable
                val constraints = p3 as Constraints
                // Both measured sizes are first clamped into the incoming constraints.
                val width = constraints.constrainWidth(
                    `ExposedDropdownMenuBox$lambda$5`(statusUiData as MeasuredSizeState)
                )
                val height = constraints.constrainHeight(
                    `ExposedDropdownMenuBox$lambda$8`(startDate as MeasuredSizeState)
                )
                // A true flag fixes the child's width to the measured width; otherwise the
                // incoming width range passes through. With 0..400 and a measured 250, true gives
                // exactly 250, and false keeps 0..400.
                val minWidth = if (nonTaxableHSNCode) width else constraints.minWidth
                val maxWidth = if (!nonTaxableHSNCode) constraints.maxWidth else width
                val placeable: Placeable = measurable.measure(
                    constraints.copy(minWidth = minWidth, maxWidth = maxWidth, maxHeight = height)
                )
                // The layout takes the child's own measured size, and placement is handed to
                // PlaceLambda with kind 8.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlaceLambda(8, placeable)
                )
            }
            else -> {
                return statusCardProvider(
                    nonTaxableHSNCode,
                    statusUiData as PaymentStatus,
                    startDate as String,
                    p1 as ContentScope,
                    p2 as ComposerContext,
                    p3 as Int
                )
            }
        }
    }
}
