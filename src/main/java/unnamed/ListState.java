/*
 * Mutable holder of two lists, both starting empty, and an int index.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    public final ArrayList items = new ArrayList<>(0);
    public final ArrayList entries = new ArrayList<>(0);
    public int index;
}
