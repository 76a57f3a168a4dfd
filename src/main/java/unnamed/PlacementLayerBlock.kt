/*
 * Placement callback for a graphics-layer modifier that puts the child at offset (0, 0) with
 * z-index 0. It reads the layer block from the modifier on every call, so a replaced block applies
 * at the next placement.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

/** Places the measured content with the modifier's layer block. */
class PlacementLayerBlock(
    val placeable: Placeable,
    val modifier: BlockGraphicsLayerModifier
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.placeWithLayer(placeable, 0, 0, 0f, modifier.layerBlock)
    }
}
