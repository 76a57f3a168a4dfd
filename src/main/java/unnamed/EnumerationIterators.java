/*
 * Adapts a java.util.Enumeration into an Iterator by wrapping it in IteratorAdapter.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public abstract class EnumerationIterators extends kotlin.collections.g {
    public static final <T> Iterator<T> iterator(Enumeration<T> enumeration) {
        // getClass() throws NullPointerException at once for a null enumeration, before any
        // adapter is built.
        enumeration.getClass();
        return new IteratorAdapter(enumeration);
    }
}
