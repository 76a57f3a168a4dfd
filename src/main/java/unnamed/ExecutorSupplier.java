/*
 * Supplies one of three executors held in a FragmentLockBinding, chosen by the kind fixed at
 * construction: 0 returns first, 1 returns second, and any other value returns third.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSupplier implements ValueSupplier3 {
    public final int kind;
    public final FragmentLockBinding executors;

    public ExecutorSupplier(FragmentLockBinding fragmentLockBinding, int i) {
        this.kind = i;
        this.executors = fragmentLockBinding;
    }

    @Override // unnamed.ValueSupplier3
    public final Object get() {
        switch (this.kind) {
            case 0:
                Executor executor = (Executor) this.executors.first;
                // Each branch casts the slot and passes it to CommonUtils.checkNotNull on every
                // get, so the check happens at call time rather than at construction.
                CommonUtils.checkNotNull(executor);
                return executor;
            case 1:
                Executor executor2 = (Executor) this.executors.second;
                CommonUtils.checkNotNull(executor2);
                return executor2;
            default:
                Executor executor3 = (Executor) this.executors.third;
                CommonUtils.checkNotNull(executor3);
                return executor3;
        }
    }
}
