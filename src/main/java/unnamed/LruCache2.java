/*
 * Holds a LinkedHashMap in access order, so reading an entry moves it to the end and the first
 * entry is the least recently used.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruCache2 {
    public final LinkedHashMap cache = new LinkedHashMap(0, 0.75f, true);
}
