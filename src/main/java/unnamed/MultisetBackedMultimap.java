package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class MultisetBackedMultimap extends ForwardingMap2 {
    public transient SoftReference multisetCache;

    @Override
    public final Set createKeySet() {
        Reference refVar = this.multisetCache;
        Multiset multiset = (Multiset) (refVar == null ? null : refVar.get());
        if (multiset == null) {
            multiset = HashMultiset.create(map.values());
            this.multisetCache = new SoftReference(multiset);
        }
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Object removeOrNull(Object obj, boolean z) {
        if (!z) {
            return removeAndTrack(obj);
        }
        return null;
    }

    @Override
    public final void putAndTrack(Object obj, Object obj2) {
        super.putAndTrack(obj, obj2);
        Reference refVar = this.multisetCache;
        Multiset multiset = (Multiset) (refVar == null ? null : refVar.get());
        if (multiset != null) {
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    @Override
    public final void putWithFlag(Object obj, Object obj2, boolean z) {
        if (!z) {
            putAndTrack(obj, obj2);
        }
    }

    @Override
    public final Object removeAndTrack(Object obj) {
        Object j = super.removeAndTrack(obj);
        Reference refVar = this.multisetCache;
        Multiset multiset = (Multiset) (refVar == null ? null : refVar.get());
        if (multiset != null) {
            Preconditions.checkState(multiset.remove(j));
        }
        return j;
    }

    @Override
    public final Set wrapCollection(Object obj) {
        return new WrappedValueSet(this, this.map, obj, obj, 1);
    }

    public MultisetBackedMultimap(Map map) {
        super(map);
    }
}
