/*
 * Presents one of two sources as a read-only collection, picked by kind. Kind 0 views the values
 * of an AbstractMap. Kind 1 views the groups of a regex match, with group 0 as the whole match.
 * Members cast source according to kind, so the two must agree; get casts to RegexMatchResult
 * unconditionally, so it works only for kind 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.text.RegexKt;

public final class MatchGroupCollection extends AbstractCollection {
    public final int kind;
    public final Object source;

    public MatchGroupCollection(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * An unmatched optional group has start -1. With pattern "a(b)?" matching "a", get(1) returns
     * null while get(0) returns "a" with range 0..0.
     */
    public RegexGroup get(int i) {
        Matcher matcher = ((RegexMatchResult) this.source).matcher;
        IndexRange range = RegexKt.range(matcher, i);
        if (range.first < 0) {
            return null;
        }
        String group = matcher.group(i);
        return new RegexGroup(group, range);
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((AbstractMap) obj).size();
            default:
                // Group 0 is counted as well, so "a(b)?" has groupCount 1 and size 2.
                return ((RegexMatchResult) obj).matcher.groupCount() + 1;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            // A match always has group 0, so kind 1 is never empty.
            case 1:
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MappingIterator(((AbstractMap) this.source).entrySet().iterator(), 1);
            default:
                return kotlin.sequences.SequencesKt.map(
                        kotlin.collections.CollectionsKt.asSequence(kotlin.collections.CollectionsKt.getIndices(this)),
                        new BoundReferenceInvoker(this, 16)).iterator();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AbstractMap) this.source).containsValue(obj);
            default:
                // Only null or a RegexGroup can equal a group; any other object returns false
                // before the cast is reached.
                if (obj == null || obj instanceof RegexGroup) {
                    return super.contains((RegexGroup) obj);
                }
                return false;
        }
    }
}
