package unnamed

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.TabBaselineLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Item content for a carousel: shows the item at the given index.
 */
fun <T> carouselItemContent(
    items: List<T>,
    itemContent: @Composable (item: T) -> Unit,
): @Composable (index: Int) -> Unit = { index ->
    itemContent(items[index])
}

/**
 * Layout block that measures its child with the incoming constraints and takes the child's size.
 */
fun sharedTransitionLayout(
    onPlace: () -> Any?,
    scope: SharedTransitionScope,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) {
        // The layout copies the child's measured size, so it stays within the incoming
        // constraints; place, unlike placeRelative, keeps the child at the left edge in
        // right-to-left layouts too.
        placeable.place(0, 0)
    }
}

/**
 * Tab content that lays out text and icon on a shared baseline.
 */
fun tabContent(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    TabBaselineLayout(text, icon)
}
