/*
 * Immutable holder for a list screen's state: its config, the item list, the storage metrics it
 * came from and a label. The list reference is stored as given, without a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUiState {
   public static final int stableTag;
   public final ListConfig config;
   public final List items;
   public final String label;
   public final StorageMetrics source;

   static {
      stableTag = 0;
      Collections.unmodifiableList(new ArrayList());
   }

   public ListUiState(ListConfig config, List list, StorageMetrics storageMetrics, String string) {
      this.config = config;
      this.items = list;
      this.source = storageMetrics;
      this.label = string;
   }
}
