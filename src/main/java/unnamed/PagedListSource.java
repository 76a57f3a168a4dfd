/*
 * Read-only view of one loaded page: its items, their keys, an item count and an offset.
 */
package unnamed;

import java.util.List;

public interface PagedListSource {
    List getItems();

    List getKeys();

    int getItemCount();

    int getOffset();
}
