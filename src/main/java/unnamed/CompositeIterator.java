package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

public final class CompositeIterator extends UnmodifiableIterator {
    public int position;
    public final Serializable source;
    public final int mode;

    public CompositeIterator(PowerSetSource powerSetSource) {
        mode = 1;
        source = powerSetSource.indexMap.keySet().asList();
        this.position = powerSetSource.mask;
    }

    public final boolean hasNext() {
        Object[] objArr;
        switch (mode) {
            case 0:
                objArr = (Object[]) source;
                if (position < objArr.length) {
                    return true;
                }
                break;
            default:
                if (position != 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    public final Object next() {
        int numberOfTrailingZeros;
        switch (mode) {
            case 0:
                Object[] objArr = (Object[]) source;
                if (!hasNext()) {
                    FailureThrower.throwNoSuchElementEmpty();
                    return null;
                }
                Object requireNonNull = Objects.requireNonNull(objArr[position]);
                int i = position;
                objArr[i] = null;
                position = i + 1;
                return requireNonNull;
            default:
                numberOfTrailingZeros = Integer.numberOfTrailingZeros(position);
                if (numberOfTrailingZeros == 32) {
                    FailureThrower.throwNoSuchElementEmpty();
                    return null;
                }
                position = (1 << numberOfTrailingZeros) ^ position;
                return ((ImmutableList) source).get(numberOfTrailingZeros);
        }
    }

    public CompositeIterator(Iterator[] iterators) {
        mode = 0;
        source = iterators;
        this.position = 0;
    }
}
