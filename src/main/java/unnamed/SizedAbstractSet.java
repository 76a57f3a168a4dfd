package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet<E> extends AbstractSet<E> implements Set<E>, Sized {
    public SizedAbstractSet() {}

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public SizedAbstractSet(int i) {}
}
