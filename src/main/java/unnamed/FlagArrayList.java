/*
 * Implements a growable array-backed list whose mutable flag, set at construction, decides whether
 * changes are allowed. Every mutating method calls ensureMutable first. It then either edits
 * elements and count directly or defers to AbstractList, whose bulk operations call back into this
 * class's add, remove and set. add, remove and set each increment modCount, so AbstractList
 * iterators can detect concurrent modification.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class FlagArrayList extends AbstractList implements RandomAccess, ProtobufList {
    /**
     * Empty array and false flag: any mutating call on this shared instance goes to
     * ensureMutable's failure path, while mutableCopyWithCapacity yields a mutable copy.
     */
    public static final FlagArrayList EMPTY;
    public boolean mutable;
    public Object[] elements;
    /**
     * Logical size. elements can be longer, and slots from count onward are not part of the list.
     */
    public int count;

    static {
        FlagArrayList flagArrayList;
        flagArrayList = new FlagArrayList(new Object[0], 0, false);
        EMPTY = flagArrayList;
    }

    public FlagArrayList(Object[] objArr, int i, boolean z) {
        mutable = z;
        elements = objArr;
        count = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        if (i >= 0) {
            int i2 = count;
            if (i <= i2) {
                Object[] objArr = elements;
                if (i2 < objArr.length) {
                    // Room remains, so the tail from i shifts one slot right in place, opening
                    // index i. When i equals count, this appends.
                    System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
                } else {
                    // A full array grows to count * 3 / 2 + 1, and the two halves are copied
                    // around the gap. With count 4 and i 1, the new length is 7, index 0 is
                    // copied, and old indexes 1..3 move to 2..4.
                    Object[] objArr2 = new Object[(i2 * 3) / 2 + 1];
                    System.arraycopy(objArr, 0, objArr2, 0, i);
                    System.arraycopy(elements, i, objArr2, i + 1, count - i);
                    elements = objArr2;
                }
                elements[i] = obj;
                count++;
                modCount++;
                return;
            }
        }
        StringBuilder builder = RetrofitServiceFactory.indexMessage(i, "Index:", ", Size:");
        LoggerAndThrowers.throwIndexOutOfBounds(count, builder);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    /**
     * Accepts 0 through count - 1. With count 3, indexes 0 to 2 pass, while -1 and 3 go to the
     * index error path with the size in the message.
     */
    public final void checkIndex(int i) {
        if (i >= 0 && i < count) {
            return;
        }
        StringBuilder builder = RetrofitServiceFactory.indexMessage(i, "Index:", ", Size:");
        LoggerAndThrowers.throwIndexOutOfBounds(count, builder);
    }

    public final void ensureMutable() {
        if (!mutable) {
            CompatHelpers.unsupported();
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    /**
     * The requested capacity must be at least count. The copy keeps the same count and is mutable
     * even if this list is not; its extra slots are null.
     */
    public final FlagArrayList mutableCopyWithCapacity(int i) {
        if (i >= count) {
            Object[] objArrCopyOf = Arrays.copyOf(elements, i);
            return new FlagArrayList(objArrCopyOf, count, true);
        }
        CompatHelpers.throwIllegalArgument();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Non-RandomAccess lists fall back to AbstractList's iterator comparison. RandomAccess
        // lists are compared by size, then index by index using this list's element equals.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int iSize = size();
        if (iSize != list.size()) {
            return false;
        }
        for (int i = 0; i < iSize; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return elements[i];
    }

    @Override
    public final int hashCode() {
        int iSize = size();
        int iHashCode = 1;
        for (int i = 0; i < iSize; i++) {
            // Same recurrence as List.hashCode: for the Integers [1, 2], h goes 1, 32, 994.
            iHashCode = (iHashCode * 31) + get(i).hashCode();
        }
        return iHashCode;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = elements;
        Object obj = objArr[i];
        int i2 = count;
        if (i < i2 - 1) {
            // Shifts the elements after i left by one slot; removing the last element needs no
            // copy. With count 5 and i 2, two elements move.
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        count--;
        modCount++;
        return obj;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        // Removes only the first element that indexOf finds equal, and returns false without any
        // change when none matches.
        int i = indexOf(obj);
        if (i == -1) {
            return false;
        }
        remove(i);
        return true;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = count;
        Object[] objArr = elements;
        if (i == objArr.length) {
            // Grows to count * 3 / 2 + 1 when full, so capacities go 0, 1, 2, 4, 7.
            elements = Arrays.copyOf(objArr, (i * 3) / 2 + 1);
        }
        Object[] objArr2 = elements;
        int i2 = count;
        count = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }
}
