/*
 * Wraps a MultiDispatch and answers every parent data request with itself, discarding the density
 * and any incoming parent data.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class ParentDataProvider implements ModifierParentDataProvider {
   public final MultiDispatch wrapped;

   public ParentDataProvider(MultiDispatch wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final Object modifyParentData(Density density, Object parentData) {
      return this;
   }
}
