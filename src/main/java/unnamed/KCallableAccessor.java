/*
 * Gathers several of KCallableImpl's accessor lambdas into one Function0 class, with kind choosing
 * which accessor runs against the stored callable.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KCallableImpl;

public final class KCallableAccessor implements Function0 {
    public final int kind;
    public final KCallableImpl callable;

    public KCallableAccessor(KCallableImpl kCallableImpl, int i) {
        this.kind = i;
        this.callable = kCallableImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mapping is not in numeric order: kind 0 calls lambda0, kind 1 calls lambda11, kinds
        // 2 to 6 call lambda1 to lambda5, and every other value falls through to lambda6.
        switch (this.kind) {
            case 0:
                return KCallableImpl.accessor$KCallableImpl$lambda0(this.callable);
            case 1:
                return KCallableImpl.accessor$KCallableImpl$lambda11(this.callable);
            case 2:
                return KCallableImpl.accessor$KCallableImpl$lambda1(this.callable);
            case 3:
                return KCallableImpl.accessor$KCallableImpl$lambda2(this.callable);
            case 4:
                return KCallableImpl.accessor$KCallableImpl$lambda3(this.callable);
            case 5:
                return KCallableImpl.accessor$KCallableImpl$lambda4(this.callable);
            case 6:
                return KCallableImpl.accessor$KCallableImpl$lambda5(this.callable);
            default:
                return KCallableImpl.accessor$KCallableImpl$lambda6(this.callable);
        }
    }
}
