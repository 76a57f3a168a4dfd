/*
 * Adapts a two-argument handler to a BiFunction that receives a value and a Throwable, the shape
 * used for future completion callbacks.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.future.FutureKt;

public final class FutureHandler implements BiFunction {
    public final Function2 function;
    public final int mode;

    public FutureHandler(int i, Function2 function2) {
        this.mode = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.mode;
        Function2 function2 = this.function;
        // Mode 0 needs a FutureCancelHandler, and every other mode needs a FutureResultHandler. A
        // mismatched function fails with ClassCastException. The second argument must be a
        // Throwable or null.
        switch (i) {
            case 0:
                return FutureKt.d((FutureCancelHandler) function2, obj, (Throwable) obj2);
            default:
                return FutureKt.e((FutureResultHandler) function2, obj, (Throwable) obj2);
        }
    }
}
