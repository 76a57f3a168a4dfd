/*
 * When invoked with a placement scope, places the wrapped Placeable at offset (0, 0) through
 * placeRelative, which mirrors the position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLambda(@JvmField val placeable: Placeable) : BaseLambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as Placeable.PlacementScope
        with(scope) {
            placeable.placeRelative(0, 0)
        }
        return Unit
    }
}
