/*
 * Answers list-diff questions for the two item lists in a DiffHolder: positions index oldList and
 * newList, sizes come from those lists, and item comparisons go to the ItemComparator reached
 * through the holder's DiffContext config. Nulls are handled here before the comparator is called,
 * so the comparator only ever receives non-null pairs.
 */
package unnamed;

public final class ItemDiffCallback extends StreamCopier {
    public final DiffHolder holder;

    public ItemDiffCallback(DiffHolder diffHolder) {
        this.holder = diffHolder;
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        DiffHolder diffHolder = this.holder;
        Object oldItem = diffHolder.oldList.get(oldPosition);
        Object newItem = diffHolder.newList.get(newPosition);
        // Two nulls count as the same item; a single null goes to ExceptionUtils.throwAssertion
        // and yields false if that call returns.
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            }
            ExceptionUtils.throwAssertion();
            return false;
        }
        // Casts diffContext to DiffContext; any other type stored there throws ClassCastException.
        return ((DiffContext) diffHolder.diffContext).config.callback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        DiffHolder diffHolder = this.holder;
        Object oldItem = diffHolder.oldList.get(oldPosition);
        Object newItem = diffHolder.newList.get(newPosition);
        // The content check raises no assertion: a lone null is simply reported as changed.
        if (oldItem == null || newItem == null) {
            return oldItem == null && newItem == null;
        }
        return ((DiffContext) diffHolder.diffContext).config.callback.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(int oldPosition, int newPosition) {
        DiffHolder diffHolder = this.holder;
        Object oldItem = diffHolder.oldList.get(oldPosition);
        Object newItem = diffHolder.newList.get(newPosition);
        if (oldItem != null && newItem != null) {
            // the callback produces no payload for changed items
            ItemComparator callback = ((DiffContext) diffHolder.diffContext).config.callback;
            return null;
        }
        ExceptionUtils.throwAssertion();
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.holder.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.holder.oldList.size();
    }
}
