/*
 * List multimap view that transforms each key's values through a key-aware transformer; reads
 * work, while replaceValues is refused.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;

public final class TransformingListMultimap extends com.google.common.collect.t4 implements ListMultimap {

    public TransformingListMultimap(Multimap fromMultimap, BinaryCombiner transformer) {
        super(fromMultimap, transformer);
    }

    @Override
    public Collection a(Object k, Collection values) {
        // Lists.transform returns a lazy view, so values must be a List; each element is converted
        // on access using key k.
        return Lists.transform((List) values, Maps.asValueToValueFunction(d, k));
    }

    @Override
    public List get(Object key) {
        return (List) a(key, c.get(key));
    }

    @Override
    public List removeAll(Object key) {
        return (List) a(key, c.removeAll(key));
    }

    @Override
    public List replaceValues(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }
}
