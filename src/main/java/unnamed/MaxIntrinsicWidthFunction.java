/*
 * Function-reference object for IntrinsicMeasurable.maxIntrinsicWidth, callable as a two-argument
 * function of the measurable and a height.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MaxIntrinsicWidthFunction extends FunctionReferenceBase implements Function2 {

    /**
     * Single shared instance; arity 2 counts the receiver plus the int parameter.
     */
    public static final MaxIntrinsicWidthFunction MAX_INTRINSIC_WIDTH = new MaxIntrinsicWidthFunction(2, IntrinsicMeasurable.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object receiver, Object argument) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) receiver;
        // The height may be any Number and is narrowed with intValue; the int result is boxed.
        return measurable.maxIntrinsicWidth(((Number) argument).intValue());
    }

    public MaxIntrinsicWidthFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
