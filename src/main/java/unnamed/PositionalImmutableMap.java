package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

public abstract class PositionalImmutableMap extends com.google.common.collect.q1 {
    public final int expectedSize;

    public PositionalImmutableMap(int i) {
        this.expectedSize = i;
    }

    public abstract ImmutableMap backingMap();

    @Override
    public final ImmutableSet createKeySet() {
        int size = backingMap().size();
        return this.expectedSize == size ? backingMap().keySet() : super.createKeySet();
    }

    @Override
    public final Object get(Object obj) {
        Integer num = (Integer) backingMap().get(obj);
        if (num == null) {
            return null;
        }
        return valueAt(num.intValue());
    }

    @Override
    public final int size() {
        return this.expectedSize;
    }

    public abstract Object valueAt(int i);

    @Override
    public final UnmodifiableIterator entryIterator() {
        return new ImmutableMapEntryIterator(this);
    }
}
