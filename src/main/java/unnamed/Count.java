/*
 * Immutable triple of item counts (total, received, inserted) with value equality, a matching hash
 * and a string form. copy$default builds a modified copy under a bitmask.
 */
package unnamed;

public final class Count {
    public final int totalItems;
    public final int receivedItems;
    public final int insertedItems;

    public Count(int totalItems, int receivedItems, int insertedItems) {
        this.totalItems = totalItems;
        this.receivedItems = receivedItems;
        this.insertedItems = insertedItems;
    }

    // Set bits in mask keep the source's value; totalItems is always taken from the source
    public static Count copy$default(Count count, int receivedItems, int insertedItems, int mask) {
        // totalItems has no parameter, so a copy can change only the other two counts. Example:
        // mask 4 with receivedItems 7 keeps the source's insertedItems and yields Count(total, 7,
        // inserted).
        int totalItems = count.totalItems;
        if ((mask & 2) != 0) {
            receivedItems = count.receivedItems;
        }
        if ((mask & 4) != 0) {
            insertedItems = count.insertedItems;
        }
        return new Count(totalItems, receivedItems, insertedItems);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Count)) {
            return false;
        }
        Count count = (Count) other;
        if (this.totalItems != count.totalItems) {
            return false;
        }
        if (this.receivedItems != count.receivedItems) {
            return false;
        }
        return this.insertedItems == count.insertedItems;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as (total*31 + received)*31 + inserted; e.g. Count(1, 2, 3) hashes
        // to (31+2)*31 + 3 = 1026.
        return (Integer.hashCode(this.totalItems) * 31 + Integer.hashCode(this.receivedItems)) * 31 + Integer.hashCode(this.insertedItems);
    }

    @Override
    public final String toString() {
        return "Count(totalItems=" + this.totalItems + ", receivedItems=" + this.receivedItems + ", insertedItems=" + this.insertedItems + ")";
    }
}
