/*
 * During class initialization, creates a set backed by a WeakHashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakReferenceSets {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
