/*
 * Keeps a filter listener and a pair of lists.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public final class ListPairHolder {
    public FilterListener owner;
    public Pair lists = new Pair(new ArrayList(), new ArrayList());

    public final void setLists(Pair pair) {
        // Null resets to two fresh empty lists, so lists never becomes null.
        this.lists = pair == null ? new Pair(new ArrayList(), new ArrayList()) : pair;
    }
}
