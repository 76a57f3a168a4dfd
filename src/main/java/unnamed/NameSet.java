/*
 * Global set of names that keeps insertion order and is shared through one static field.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class NameSet {
    public static final LinkedHashSet names = new LinkedHashSet();
}
