/*
 * Abstract contract for storing objects, singly or in pairs, under a long and reading back a list,
 * with two shared subclass instances built at class load.
 */
package unnamed;

import java.util.List;

public abstract class LongKeyedStore {
    public static final PrimaryLongKeyedStore primaryStore = new PrimaryLongKeyedStore();
    public static final SecondaryLongKeyedStore secondaryStore = new SecondaryLongKeyedStore();

    public abstract void put(long j, Object obj);

    public abstract void putPair(long j, Object obj, Object obj2);

    public abstract List get(long j, Object obj);
}
