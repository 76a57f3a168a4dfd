/*
 * Factory-built holder whose cache is a RecyclerAdapterBase created with 300. Equality also
 * requires a BoundedCacheHolder, and the hash comes from the cache alone.
 */
package unnamed;

public final class BoundedCacheHolder extends CacheHolderBase {
    public static BoundedCacheHolder create() {
        BoundedCacheHolder holder = new BoundedCacheHolder();
        holder.cache = new RecyclerAdapterBase(300);
        return holder;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof BoundedCacheHolder && super.equals(o);
    }

    @Override
    public final int hashCode() {
        return cache.hashCode();
    }
}
