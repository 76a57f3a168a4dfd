/*
 * Exposes the value of one static LazyValue, created with ListInitializers.ITEMS, as a raw List
 * through getItems.
 */
package unnamed;

import java.util.List;

public final class LazyValueHolder2 {

    public static final LazyValueHolder2 INSTANCE = new LazyValueHolder2();

    public static final LazyValue lazyList = new LazyValue(ListInitializers.ITEMS);

    public static List getItems() {
        return (List) lazyList.getValue();
    }
}
