/*
 * Pairs two raw ArrayLists that start empty with each instance and are never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemLists {
    public final ArrayList items = new ArrayList();
    public final ArrayList pending = new ArrayList();
}
