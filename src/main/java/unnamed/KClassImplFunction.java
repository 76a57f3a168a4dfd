/*
 * Wraps one Kotlin reflection KClassImpl as a no-argument function; the index fixed at
 * construction picks which generated accessor on KClassImpl or its Data class is invoked with that
 * impl.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class KClassImplFunction implements Function0 {
    public final int index;
    public final kotlin.reflect.jvm.internal.KClassImpl impl;
    public KClassImplFunction(kotlin.reflect.jvm.internal.KClassImpl impl, int index) {
        this.index = index;
        this.impl = impl;
    }
    @Override
    public final Object invoke() {
        // Index 0 calls KClassImpl's own accessor and 1 to 7 call Data accessors; any other index,
        // such as 8 or -1, falls to the lambda5 accessor.
        switch (index) {
            case 0: return kotlin.reflect.jvm.internal.KClassImpl.accessor$KClassImpl$lambda0(impl);
            case 1: return KClassImpl.Data.accessor$KClassImpl$Data$lambda11(impl);
            case 2: return KClassImpl.Data.accessor$KClassImpl$Data$lambda12(impl);
            case 3: return KClassImpl.Data.accessor$KClassImpl$Data$lambda13(impl);
            case 4: return KClassImpl.Data.accessor$KClassImpl$Data$lambda14(impl);
            case 5: return KClassImpl.Data.accessor$KClassImpl$Data$lambda1(impl);
            case 6: return KClassImpl.Data.accessor$KClassImpl$Data$lambda2(impl);
            case 7: return KClassImpl.Data.accessor$KClassImpl$Data$lambda4(impl);
            default: return KClassImpl.Data.accessor$KClassImpl$Data$lambda5(impl);
        }
    }
}
