/*
 * One static map whose keys are held weakly, so entries go once their keys are collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakCache {
    public static final WeakHashMap entries = new WeakHashMap();
}
