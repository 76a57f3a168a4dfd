/*
 * Declares a size-bounded cache that maps an ExtrasKey to a CachedImage, stored with an extras map
 * and a size.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface CacheStorage {
    void clear();

    CacheValue get(ExtrasKey extrasKey);

    long getInitialMaxSize();

    Set getKeys();

    long getMaxSize();

    long getSize();

    boolean remove(ExtrasKey extrasKey);

    void set(ExtrasKey extrasKey, CachedImage image, Map extras, long size);

    void setMaxSize(long maxSize);

    void trimToSize(long size);
}
