/*
 * Adapts one of two static CacheWindowLogic functions to a two-int Function2, binding the logic
 * instance and a PrefetchItemProvider at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;

import kotlin.jvm.functions.Function2;

public final class CacheWindowLogicLambda implements Function2 {
    public final int kind;
    public final CacheWindowLogic logic;
    public final PrefetchItemProvider itemProvider;

    public CacheWindowLogicLambda(CacheWindowLogic logic, PrefetchItemProvider itemProvider, int kind) {
        this.kind = kind;
        this.logic = logic;
        this.itemProvider = itemProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrefetchItemProvider itemProvider = this.itemProvider;
        CacheWindowLogic logic = this.logic;
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        // Only kind 0 selects b; every other value, negatives included, falls through to a. Both
        // arguments are unboxed, so a null argument throws NullPointerException.
        switch (this.kind) {
            case 0:
                return CacheWindowLogic.b(logic, itemProvider, intValue, intValue2);
            default:
                return CacheWindowLogic.a(logic, itemProvider, intValue, intValue2);
        }
    }
}
