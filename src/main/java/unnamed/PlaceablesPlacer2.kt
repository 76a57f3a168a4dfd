/*
 * Places every placeable in the list, in index order, at relative offset zero, zero of the
 * placement scope it is invoked with.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

import java.util.ArrayList

internal class PlaceablesPlacer(
  private val placeables: ArrayList<Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {

  override fun invoke(scope: Placeable.PlacementScope) {
    for (i in placeables.indices) {
      scope.placeRelative(placeables[i], 0, 0)
    }
  }
}
