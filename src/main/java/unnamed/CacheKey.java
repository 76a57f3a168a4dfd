/*
 * Identifies a cached entry by its key alone: equality and hash code read only the key, and the
 * factory rides along unused by either, so two keys with the same key but different factories
 * count as equal. A null key makes both methods throw.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CacheKey {
    public final Object key;
    public final Function0 factory;

    public CacheKey(Object key, Function0 factory) {
        this.key = key;
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (obj != null && CacheKey.class == obj.getClass()) {
            if (!this.key.equals(((CacheKey) obj).key)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
