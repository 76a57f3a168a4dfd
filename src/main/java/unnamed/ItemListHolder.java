/*
 * Exposes a given list as an ItemSource, keeping the same list reference.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder implements ItemSource {

    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
    
}
