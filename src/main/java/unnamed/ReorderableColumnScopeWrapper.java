/*
 * Column scope for a reorderable list. It sets up the reorder base class for vertical dragging and
 * hands align and weight to the ColumnScopeInstance given at construction. The int and boolean
 * arguments pass straight through to ReorderableListScope.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import sh.calvin.reorderable.ReorderableListScope;
import sh.calvin.reorderable.ReorderableListState;

public final class ReorderableColumnScopeWrapper extends ReorderableListScope implements ColumnWeightScope {
    public final ColumnWeightScope delegateScope;

    public ReorderableColumnScopeWrapper(ReorderableListState reorderableListState, int i, boolean z, ColumnScopeInstance columnScopeInstance) {
        super(reorderableListState, DragController.Vertical, i, z);
        // A null delegate fails here at construction rather than on the first align or weight
        // call.
        columnScopeInstance.getClass();
        this.delegateScope = columnScopeInstance;
    }

    @Override
    public final Modifier align(Modifier modifier2, FlowRowItems flowRowItems) {
        // Arguments are null-checked before delegating, so a null fails in this wrapper.
        modifier2.getClass();
        flowRowItems.getClass();
        return this.delegateScope.align(modifier2, flowRowItems);
    }

    @Override
    public final Modifier weight(Modifier modifier2, float f, boolean z) {
        modifier2.getClass();
        return this.delegateScope.weight(modifier2, f, z);
    }
}
