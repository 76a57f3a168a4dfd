/*
 * Pairs a TypeResolver with an int order and a flag.
 */
package unnamed;

public final class OrderedTask implements Comparable {
    public final TypeResolver payload;
    public final int order;
    public final boolean flagged;

    public OrderedTask(int i, TypeResolver call, boolean z) {
        this.order = i;
        this.payload = call;
        this.flagged = z;
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedTask task = (OrderedTask) obj;
        // Sorts ascending by order: 3 against 5 gives -2, so 3 sorts first; the flag and payload
        // are ignored.
        return this.order - task.order;
    }
}
