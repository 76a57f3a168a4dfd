/*
 * Sequential list view over a backing list and a Guava Function. Size and range removal go
 * straight to the backing list, and iteration wraps the backing list's iterator. Both arguments
 * are rejected if null.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final Function function;
    public final List list;

    public TransformedList(List list2, Function function2) {
        this.list = (List) Preconditions.checkNotNull(list2);
        this.function = (Function) Preconditions.checkNotNull(function2);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new com.google.common.collect.q2(this, this.list.listIterator(i), 2);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the backing list's sublist removes those elements from the backing list itself,
        // so the view shrinks too.
        this.list.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
