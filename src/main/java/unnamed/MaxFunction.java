/*
 * Function-reference wrapper for integer max: MAX narrows both Number arguments to int and returns
 * the larger one, boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MaxFunction extends FunctionReferenceBase implements Function2 {
    public static final MaxFunction MAX = new MaxFunction(2, MathUtils.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Math.max(((Number) p1).intValue(), ((Number) p2).intValue());
    }

    public MaxFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
