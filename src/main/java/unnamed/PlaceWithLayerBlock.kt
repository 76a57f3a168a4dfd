/*
 * Placement lambda that puts the wrapped placeable at offset (0, 0) inside a graphics layer
 * configured by the holder's layerBlock, read at the moment of placement.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

internal class PlaceWithLayerBlock(
    private val placeable: Placeable,
    private val layoutOwner: LayoutNodeHolder,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // placeWithLayer is a PlacementScope member, so it is reached through the scope receiver.
        with(placementScope) {
            placeable.placeWithLayer(0, 0, layerBlock = layoutOwner.layerBlock)
        }
    }
}
