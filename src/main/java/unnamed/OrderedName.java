/*
 * Named item with an enabled flag whose relative order comes from the shared rank table in
 * VisibilityTable.
 */
package unnamed;

import java.util.Map;

public abstract class OrderedName {
    public final boolean enabled;
    public final String name;

    public OrderedName(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public Integer orderDifference(OrderedName other) {
        // Throws NullPointerException on a null other before any lookup.
        other.getClass();
        Map map = VisibilityTable.ranks;
        if (this == other) {
            return 0;
        }
        Map map2 = VisibilityTable.ranks;
        Integer i = (Integer) map2.get(this);
        Integer i2 = (Integer) map2.get(other);
        // Gives null when either item is unranked or both share a rank. Otherwise it returns this
        // rank minus the other's: ranks 3 and 1 give 2.
        if (i == null || i2 == null || i.equals(i2)) {
            return null;
        }
        return i.intValue() - i2.intValue();
    }

    public String getName() {
        return name;
    }

    public OrderedName resolve() {
        return this;
    }

    @Override
    public final String toString() {
        return getName();
    }
}
