/*
 * Presents the entries of an ImmutableSetMultimap as an immutable set without copying them.
 * Membership, size and iteration are all answered by the multimap itself.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class EntrySetView extends ImmutableSet {
    public final transient ImmutableSetMultimap multimap;

    public EntrySetView(ImmutableSetMultimap multimap) {
        this.multimap = multimap;
    }

    /**
     * Only Map.Entry objects can match, and the key–value pair is checked against the multimap, so
     * an equal entry from any Map implementation counts as contained.
     */
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry x = (Map.Entry) object;
            return this.multimap.containsEntry(x.getKey(), x.getValue());
        }
        return false;
    }

    public final int size() {
        return this.multimap.size();
    }

    /**
     * False because this view covers every entry of the multimap rather than a slice of larger
     * data.
     */
    public final boolean isPartialView() {
        return false;
    }
    public final UnmodifiableIterator iterator() {
        return this.multimap.entryIterator();
    }
}
