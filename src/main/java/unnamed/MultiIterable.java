/*
 * Exposes a lazy FluentIterable whose behaviour depends on mode: filter the source, transform it,
 * or merge-sort several sources. Each iterator() call starts over from the source, so changes to
 * the source appear in later iterations.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.Comparator;
import java.util.Iterator;

public final class MultiIterable extends FluentIterable {
    public final int mode;
    public final Object extra;
    public final Iterable iterable;

    public MultiIterable(Iterable iterable2, int i, Object obj) {
        this.mode = i;
        this.iterable = iterable2;
        this.extra = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Mode 0 treats extra as a Predicate, mode 1 treats it as a Function, and any
                // other mode treats it as a Comparator. A mismatched extra fails with
                // ClassCastException when iteration starts.
                return Iterators.filter(this.iterable.iterator(), (Predicate) this.extra);
            case 1:
                return Iterators.transform(this.iterable.iterator(), (Function) this.extra);
            default:
                // mergeSorted needs an iterator for each element, so FunctionAdapter(1) turns each
                // element into one. The output is fully ordered only if every input is already
                // sorted by the comparator.
                return Iterators.mergeSorted(Iterables.transform(this.iterable, new FunctionAdapter(1)), (Comparator) this.extra);
        }
    }
}
