/*
 * Exposes one static, untyped HashMap that any code can read or change.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheRegistry {
    public static final HashMap CACHE = new HashMap();
}
