/*
 * Compose modifier node that supplies parent data for layout. It reuses the incoming
 * LayoutParentData or creates a new one, then sets its alignment to a HorizontalAlignmentStrategy
 * built from the wrapped FlowRowItems.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class ParentDataModifier extends Modifier.Node implements ParentDataNode {
    public FlowRowItems wrapped;

    @Override // unnamed.ParentDataNode
    public final Object modifyParentData(Density density, Object parentData) {
        // Parent data of any other type, or null, is replaced by a fresh LayoutParentData.
        LayoutParentData layoutData = parentData instanceof LayoutParentData ? (LayoutParentData) parentData : null;
        if (layoutData == null) {
            layoutData = new LayoutParentData();
        }
        FlowRowItems flowRowItems = this.wrapped;
        layoutData.alignment = new HorizontalAlignmentStrategy(flowRowItems);
        return layoutData;
    }
}
