/*
 * Writes this node's weight into the parent data passed down a Compose layout chain, so a layout
 * that reads LayoutParentData sees the latest weight.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class LayoutWeightNode extends Modifier.Node implements ParentDataModifierNode {

    public float weight;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // Parent data of any other type, or null, is replaced by a fresh LayoutParentData. An
        // existing LayoutWeight is reused with only its value overwritten, so a weight of 2 set
        // earlier becomes this node's weight.
        LayoutParentData data = parentData instanceof LayoutParentData ? (LayoutParentData) parentData : null;
        if (data == null) {
            data = new LayoutParentData();
        }
        LayoutWeight layoutWeightInternal = data.layoutWeight;
        if (layoutWeightInternal == null) {
            float weight = this.weight;
            LayoutWeight layoutWeightInternal2 = new LayoutWeight();
            layoutWeightInternal2.value = weight;
            layoutWeightInternal = layoutWeightInternal2;
        }
        data.layoutWeight = layoutWeightInternal;
        layoutWeightInternal.value = this.weight;
        return data;
    }
}
