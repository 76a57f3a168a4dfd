/*
 * Adds header indexes as an IntList, an item scope and a KeyIndexMap to ListItemProvider.
 */
package unnamed;

import androidx.collection.IntList;

public interface HeaderIndexedItemScope extends ListItemProvider {
    IntList getHeaderIndexes();

    ListItemScope getItemScope();

    KeyIndexMap getKeyIndexMap();
}
