/*
 * A mutable collection that can produce a persistent collection through build().
 */
package unnamed;

import java.util.Collection;

public interface BuildableCollection extends Collection, MutableCollectionMarker {
    PersistentCollection build();
}
