/*
 * FluentIterable whose iteration depends on kind. 0 iterates the source directly, 1 maps the
 * source's elements through IteratorFunction(1) and concatenates the results, 2 cycles the source,
 * and other values concatenate the iterators of an Iterable array.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class MultiSourceIterable extends FluentIterable {
    public final int kind;
    public final Object source;

    public MultiSourceIterable(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    /**
     * The second form passes the first iterable to the superclass and iterates only the second
     * one, as kind 0.
     */
    public MultiSourceIterable(Iterable iterable, Iterable iterable2) {
        super(iterable);
        this.kind = 0;
        this.source = iterable2;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((Iterable) obj).iterator();
            case 1:
                return Iterators.concat(Iterators.transform(((Iterable) obj).iterator(), new IteratorFunction(1)));
            case 2:
                // Iterators.cycle never ends for a non-empty source, so callers must stop
                // iterating themselves.
                return Iterators.cycle((Iterable) obj);
            default:
                return Iterators.concat(new com.google.common.collect.f0(this, ((Iterable[]) obj).length, 1));
        }
    }

    @Override
    public String toString() {
        int i = this.kind;
        Object obj = this.source;
        if (i == 2) {
            return ((Iterable) obj).toString() + " (cycled)";
        }
        return super.toString();
    }
}
