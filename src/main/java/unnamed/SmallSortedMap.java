/*
 * Sorted map that keeps its smallest keys, up to capacity of them, in a sorted list searched by
 * binary search, and every larger key in an overflow map. An insert inside a full list pushes the
 * list's last entry into overflow, and a removal from the list pulls the smallest overflow entry
 * back, so every list key stays below every overflow key. Both collections start as immutable
 * empty placeholders and are replaced by an ArrayList or a TreeMap on first write. Every mutator
 * runs checkMutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap
{
    public volatile CompositeSetView entrySetCache;
    /**
     * When true, checkMutable calls CompatHelpers.unsupported before any change is made.
     */
    public boolean frozen;
    public final int capacity; // max number of entries in list
    public Map overflow; // overflow of entries greater than the list
    public List entries;

    // Returns the list index of the key, or -(insertion point + 1) when it is not in the list.
    public final int findIndex(Comparable comparable) {
        // Fast path: a key above the last list key is answered without searching. Example with
        // keys [1, 3]: key 5 gives -3 and key 3 gives 1. Key 2 falls through to the binary search,
        // which ends with i = 1 and returns -2.
        int j = this.entries.size() - 1;
        if (j >= 0) {
            int cmp = comparable.compareTo(((SortedMapEntry)this.entries.get(j)).key);
            if (cmp > 0)
            {
                return -(this.entries.size() + 1);
            }
            if (cmp == 0)
            {
                return j;
            }
        }
        int i = 0;
        while (i <= j)
        {
            int cmp = comparable.compareTo(((SortedMapEntry)this.entries.get((i + j) / 2)).key);
            if (cmp >= 0)
            {
                if (cmp <= 0)
                {
                    i = (i + j) / 2;
                    return i;
                } else
                {
                    i = (i + j) / 2 + 1;
                }
            } else
            {
                j = (i + j) / 2 - 1;
            }
        }
        return -(i + 1);
    }

    public final void checkMutable()
    {
        if (!frozen) {
            return;
        }
        CompatHelpers.unsupported();
        return;
    }

    public final Iterable overflowEntries()
    {
        if (this.overflow.isEmpty())
        {
            return AppHelpers.zeroCounter;
        } else
        {
            return this.overflow.entrySet();
        }
    }


    @Override
    public final void clear()
    {
        checkMutable();
        if (!this.entries.isEmpty())
        {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty())
        {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {

        obj = (Comparable)obj;
        if (findIndex(((Comparable) (obj))) >= 0)
        {
            return true;
        } else
        {
            return overflow.containsKey(obj);
        }
    }

    public final SortedMap sortedOverflow()
    {
        checkMutable();
        // Replaces the immutable placeholder, or any other empty non-TreeMap, with a TreeMap, so
        // overflow keys stay ordered for removeAt.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap))
        {
            overflow = new TreeMap();
            return (SortedMap)overflow;
        } else
        {
            return (SortedMap)overflow;
        }
    }


    public final Object insert(Comparable comparable, Object obj)
    {
        checkMutable();
        int i = findIndex(comparable);
        if (i >= 0)
        {
            return ((SortedMapEntry)entries.get(i)).setValue(obj);
        }
        checkMutable();
        // The list starts as the immutable empty placeholder and becomes an ArrayList sized to
        // capacity on the first insert.
        if (entries.isEmpty() && !(entries instanceof java.util.ArrayList))
        {
            entries = new ArrayList(capacity);
        }
        i = -(i + 1);
        // Example with capacity 2 and keys [1, 3]: inserting 5 yields index 2 and goes straight to
        // overflow. Inserting 2 yields index 1, so 3 moves to overflow and the list becomes [1,
        // 2].
        if (i >= capacity)
        {
            return sortedOverflow().put(comparable, obj);
        }
        if (entries.size() == capacity)
        {
            SortedMapEntry lastEntry = (SortedMapEntry)entries.remove(capacity - 1);
            sortedOverflow().put(lastEntry.key, lastEntry.value);
        }
        entries.add(i, new SortedMapEntry(this, comparable, obj));
        return null;
    }


    @Override
    public final Set entrySet()
    {
        if (entrySetCache == null)
        {
            entrySetCache = new CompositeSetView(this, 6);
        }
        return entrySetCache;
    }

    public final Object removeAt(int i)
    {
        checkMutable();
        Object obj = ((SortedMapEntry)entries.remove(i)).value;
        // The smallest overflow entry is appended at the end, which keeps the list sorted because
        // every overflow key is larger than every list key.
        if (!overflow.isEmpty())
        {
            Iterator iterator = sortedOverflow().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            entries.add(new SortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return obj;
    }

    @Override
    public final Object get(Object obj) {

        obj = (Comparable)obj;
        int i = findIndex(((Comparable) (obj)));
        if (i >= 0)
        {
            return ((SortedMapEntry)entries.get(i)).value;
        } else
        {
            return overflow.get(obj);
        }
    }

    @Override
    public final Object put(Object obj, Object obj1) {

        // Keys must be OrderedKey instances, and any other key throws ClassCastException here.
        // get, containsKey and remove only need Comparable.
        return insert((OrderedKey)obj, obj1);
    }

    @Override
    public final Object remove(Object obj)
    {

        checkMutable();
        obj = (Comparable)obj;
        int i = findIndex(((Comparable) (obj)));
        if (i >= 0)
        {
            return removeAt(i);
        }
        if (overflow.isEmpty())
        {
            return null;
        } else
        {
            return overflow.remove(obj);
        }
    }

    @Override
    public final int size()
    {
        // Counts entries in both the list and the overflow.
        return entries.size() + overflow.size();
    }

    public static final int DEFAULT_MODE = 0;

    public SmallSortedMap(int i)
    {
        capacity = i;
        entries = Collections.EMPTY_LIST;
        overflow = Collections.EMPTY_MAP;
    }
}
