/*
 * Immutable holder of one ogd value whose toString reads WaiterEB(...) around that value's text,
 * or WaiterEB(null) when it is null.
 */
package unnamed;

public final class WaiterEventHolder {

    public final ogd waiter;

    public WaiterEventHolder(ogd waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaiterEB(");
        sb.append(this.waiter);
        sb.append(')');
        return sb.toString();
    }
}
