/*
 * Zero-argument check for whether the item at a fixed index is the one ReorderableListState is
 * handling: kind 0 compares with the animating item index, any other kind with the dragging item
 * index.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import sh.calvin.reorderable.ReorderableListState;

public final class ReorderableItemCheck extends Lambda implements Function0 {
    public final int index;
    public final int kind;
    public final ReorderableListState state;

    /**
     * The argument order is index, state, kind, with kind last.
     */
    public ReorderableItemCheck(int i, ReorderableListState reorderableListState, int i3) {
        super(0);
        this.kind = i3;
        this.index = i;
        this.state = reorderableListState;
    }

    @Override
    public final Object invoke() {
        boolean z3 = false;
        int i = this.kind;
        ReorderableListState reorderableListState = this.state;
        int i3 = this.index;
        switch (i) {
            case 0:
                Integer animatingItemIndex = reorderableListState.getAnimatingItemIndex();
                // A null index from the state gives false; with index 3 and an animating index of
                // 3 the result is true.
                if (animatingItemIndex != null && i3 == animatingItemIndex.intValue()) {
                    z3 = true;
                }
                return Boolean.valueOf(z3);
            default:
                Integer draggingItemIndex = reorderableListState.getDraggingItemIndex();
                if (draggingItemIndex != null && i3 == draggingItemIndex.intValue()) {
                    z3 = true;
                }
                return Boolean.valueOf(z3);
        }
    }
}
