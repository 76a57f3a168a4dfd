/*
 * Array map that caches its hash code and clears the cache in each overridden mutator before
 * passing the call to the superclass.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class HashCachingArrayMap extends ArrayMapCompat {
    // cached hash code, 0 until computed or after any modification
    public int cachedHash;

        public HashCachingArrayMap() {
            super(0);
        }

        @Override
        public final void clear() {
            // Resetting before the superclass call means hashCode never returns a value cached
            // from before the change.
            this.cachedHash = 0;
            super.clear();
        }

        @Override
        public final int hashCode() {
            // Zero doubles as "not computed", so a map whose real hash is 0 recomputes it on every
            // call.
            if (this.cachedHash == 0) {
                this.cachedHash = super.hashCode();
            }

            return this.cachedHash;
        }

        @Override
        public final Object put(Object key, Object value) {
            this.cachedHash = 0;
            return super.put(key, value);
        }

        @Override
        public final void putAll(SimpleArrayMap map) {
            this.cachedHash = 0;
            super.putAll(map);
        }

        @Override
        public final Object removeAt(int index) {
            this.cachedHash = 0;
            return super.removeAt(index);
        }

        @Override
        public final Object setValueAt(int index, Object value) {
            this.cachedHash = 0;
            return super.setValueAt(index, value);
        }
    }
