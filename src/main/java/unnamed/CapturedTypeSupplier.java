/*
 * Supplier for a list used with Kotlin's captured type constructor: kind 0 returns the stored list
 * itself, while kind 1 and every other kind pass it through one of two NewCapturedTypeConstructor
 * accessor helpers and return the helper's result.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

public final class CapturedTypeSupplier implements Function0 {
    public final int kind;
    public final List items;

    public CapturedTypeSupplier(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        switch (this.kind) {
            case 0:
                list = this.items;
                break;
            case 1:
                list = NewCapturedTypeConstructor.accessor$NewCapturedTypeConstructor$lambda1(this.items);
                break;
            default:
                return NewCapturedTypeConstructor.accessor$NewCapturedTypeConstructor$lambda2(this.items);
        }
        return list;
    }
}
