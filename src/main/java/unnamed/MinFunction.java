/*
 * Kotlin Function2 reference to CommonUtils2.min(II)I; invoke unboxes both arguments to int and
 * boxes the smaller one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinFunction extends FunctionReferenceBase implements Function2 {
    public static final MinFunction MIN_INSTANCE = new MinFunction(2, CommonUtils2.class, "min", "min(II)I", 1);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // intValue truncates wider numbers first, so the arguments (3.9, 7) yield 3.
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
