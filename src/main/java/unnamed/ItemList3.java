/*
 * List holder tagged by kind: kind 0 wraps the caller's ArrayList as given, and kind 1 is an
 * immutable one-element list holding null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList3 {
    public final List<Object> items;
    public final int kind;

    public ItemList3(ArrayList list) {
        this.kind = 0;
        this.items = list;
    }

    public ItemList3() {
        this.kind = 1;
        Object NULL = null;

        List<Object> singleton = Collections.singletonList(NULL);
        this.items = singleton;
    }
}
