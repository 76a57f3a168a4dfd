/*
 * Wraps one mutable AtomicBoolean, created from the given initial value, in a final field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanHolder {
    public final AtomicBoolean flag;

    public AtomicBooleanHolder(final boolean b) {
        this.flag = new AtomicBoolean(b);
    }
}
