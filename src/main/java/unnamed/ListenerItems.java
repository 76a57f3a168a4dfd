/*
 * Pairs an item list with an ItemListener; the constructor stores both as given, without checks or
 * copying.
 */
package unnamed;

import java.util.List;

public final class ListenerItems {
    public final ItemListener listener;
    public final List items;

    public ListenerItems(List<? extends Object> list, ItemListener itemListener) {
        this.listener = itemListener;
        this.items = list;
    }
}
