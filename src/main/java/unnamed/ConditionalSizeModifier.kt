/*
 * Sizes and places its content only when matchParent is true; otherwise it reports zero size and
 * places nothing. Equality and hashing depend only on matchParent, so two instances with the same
 * flag compare equal.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints

internal class ConditionalSizeModifier(
    val matchParent: Boolean
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier {

    override fun equals(other: Any?): Boolean {
        val otherComposable = other as? ConditionalSizeModifier ?: return false
        return matchParent == otherComposable.matchParent
    }

    override fun hashCode(): Int {
        return matchParent.hashCode()
    }

    // The content is always measured, but only takes space and gets placed when matchParent is set.
    override fun MeasureScope.measure(

        measurable: Measurable, constraints: Constraints,
    ): MeasureResult {
        // Constraints are passed through unchanged, so the content's size is whatever the parent
        // allows.
        val placeable = measurable.measure(constraints = constraints)

        return if (matchParent) {


            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        } else {
            // An empty placement block leaves the content unplaced, so it is not drawn.
            layout(0, 0) {}
        }
    }

    companion object {
        const val DEFAULT_SIZE = 0
    }
}
