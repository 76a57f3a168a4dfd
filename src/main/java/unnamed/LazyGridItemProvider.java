/*
 * Lazy-grid item source that also exposes a span layout provider, a key-to-index map and the
 * indexes of header items.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider;

public interface LazyGridItemProvider extends LazyItemSource {
    LazyGridSpanLayoutProvider getSpanLayoutProvider();

    KeyIndexMap getKeyIndexMap();

    IntList getHeaderIndexes();
}
