/*
 * Places the stored placeable at x, y inside the PlacementScope passed to invoke. It either places
 * it directly or passes x, placeable, y and the scope to MinimumInteractiveModifierNode.c or
 * ScrollNode.e.
 */
package unnamed

import androidx.compose.foundation.ScrollNode
import androidx.compose.material3.MinimumInteractiveModifierNode
import androidx.compose.ui.layout.Placeable

// kind selects which placement this lambda performs.
class PlacementLambda private constructor(
    private val x: Int,
    private val y: Int,
    private val placeable: Placeable,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * This constructor only reorders the arguments; kind is kept exactly as given.
     */
    constructor(placeable: Placeable, x: Int, y: Int, kind: Int) : this(x, y, placeable, kind)

    /**
     * The three-argument form always sets kind to 1.
     */
    constructor(x: Int, y: Int, placeable: Placeable) : this(x, y, placeable, 1)

    /**
     * Only kind 0 places directly and returns Unit. Any kind other than 0 or 1, negatives
     * included, goes to ScrollNode.e.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            with(p1 as Placeable.PlacementScope) { placeable.place(x, y) }
            Unit
        }
        1 -> MinimumInteractiveModifierNode.c(x, placeable, y, p1 as Placeable.PlacementScope)
        else -> ScrollNode.e(x, placeable, y, p1 as Placeable.PlacementScope)
    }
}
