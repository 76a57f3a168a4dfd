/*
 * Runnable that sets the shared AtomicBoolean to true when run. Both branches of the type switch
 * do the same thing, so the type code never changes the effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements java.lang.Runnable {
    public final AtomicBoolean flag;
    public final int type;

    public FlagSetterRunnable(AtomicBoolean atomicBoolean, int i) {
        this.type = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
                break;
        }
    }
}
