/*
 * Zero-argument function bound to one KFunctionImpl. invoke calls the first accessor lambda when
 * kind is 0 and the second for any other kind, returning its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KFunctionImpl;

public final class KFunctionAccessor implements Function0 {
    public final int kind;
    public final KFunctionImpl kFunction;

    public KFunctionAccessor(KFunctionImpl kFunction, int kind) {
        this.kind = kind;
        this.kFunction = kFunction;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                yield KFunctionImpl.accessor$KFunctionImpl$lambda1(kFunction);
            }
            default -> {
                yield KFunctionImpl.accessor$KFunctionImpl$lambda2(kFunction);
            }
        };
    }
}
