/*
 * Exposes a SimpleArrayMap through the java.util.Map interface and adds bulk key operations that
 * work on the map in place. The entry, key and value views are each created on first request and
 * cached in a field. Repeated calls therefore return the same view object bound to this map.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMapCompat extends SimpleArrayMap implements Map {
    public CompositeSetView entrySetView;
    public ArrayMapKeySetView keySetView;
    public ArrayMapValuesView valuesView;

    /**
     * Stops at the first key the map lacks. An empty collection returns true.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one key was removed, which it detects by comparing the size
     * before and after. Keys absent from the map are skipped silently, and an empty collection
     * returns false.
     */
    public final boolean removeAllKeys(Collection collection) {
        int size = size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return size != size();
    }

    /**
     * Walks the indices from the end down so that removeAt never shifts an entry that is still to
     * be checked. Walking forward would skip the entry after each removal.
     */
    public final boolean retainAllKeys(Collection collection) {
        int size = size();
        for (int size2 = size() - 1; size2 >= 0; size2--) {
            if (!collection.contains(keyAt(size2))) {
                removeAt(size2);
            }
        }
        return size != size();
    }

    @Override // java.util.Map
    public final Set entrySet() {
        CompositeSetView compositeSetView = this.entrySetView;
        if (compositeSetView != null) {
            return compositeSetView;
        }
        CompositeSetView compositeSetView2 = new CompositeSetView(this, 3);
        this.entrySetView = compositeSetView2;
        return compositeSetView2;
    }

    @Override // java.util.Map
    public final Set keySet() {
        ArrayMapKeySetView arrayMapKeySetView = this.keySetView;
        if (arrayMapKeySetView != null) {
            return arrayMapKeySetView;
        }
        ArrayMapKeySetView arrayMapKeySetView2 = new ArrayMapKeySetView(this);
        this.keySetView = arrayMapKeySetView2;
        return arrayMapKeySetView2;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int size = size();
        // Grows capacity once for the worst case, where every incoming key is new, instead of
        // reallocating during the loop. Duplicate keys simply leave spare room.
        ensureCapacity(map.size() + size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        ArrayMapValuesView arrayMapValuesView = this.valuesView;
        if (arrayMapValuesView != null) {
            return arrayMapValuesView;
        }
        ArrayMapValuesView arrayMapValuesView2 = new ArrayMapValuesView(this);
        this.valuesView = arrayMapValuesView2;
        return arrayMapValuesView2;
    }

    public ArrayMapCompat() {
    }

    /**
     * This overload takes an int but calls the default superclass constructor. The two-int
     * overload is the one that forwards a capacity.
     */
    public ArrayMapCompat(int i) {
    }

    public ArrayMapCompat(int i, int i1) {
        super(i);
    }

    public ArrayMapCompat(SimpleArrayMap map) {
        super(map);
    }
}
