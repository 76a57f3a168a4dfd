/*
 * Base for hash chain entries that keep a key and its precomputed hash. The key and hash getters
 * are final; only getNext may be overridden.
 */
package unnamed;

public abstract class HashEntry implements ChainedEntry {

    public final Object key;
    public final int hash;
    
    public HashEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public ChainedEntry getNext() {
       // There is no successor by default, so this entry ends its chain.
       return null;
    }
}
