/*
 * Modifier element that turns parent data into new parent data, given a Density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface ModifierParentDataProvider extends ModifierElement {
   Object modifyParentData(Density density, Object parentData);
}
