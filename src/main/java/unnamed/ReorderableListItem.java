/*
 * Pairs a reorderable list state with an int index, rejecting a null state through getClass.
 */
package unnamed;

import sh.calvin.reorderable.ReorderableListState;

public final class ReorderableListItem {
    public final ReorderableListState state;
    public final int index;
    public ReorderableListItem(ReorderableListState state, int i) {
        state.getClass();
        this.state = state;
        this.index = i;
    }
}
