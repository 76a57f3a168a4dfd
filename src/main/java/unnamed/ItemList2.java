/*
 * A List type that adds copying, indexed element access, consumer registration and conversion to a
 * plain List.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends List {
    ItemList2 copyList();

    Object elementAt(int i);

    void addConsumer(Consumer4 consumer);

    List toPlainList();
}
