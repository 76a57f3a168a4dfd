/*
 * Callable reference that exposes IntrinsicMeasurableItem.minIntrinsicHeight as a two-argument
 * function. The first argument is the item, the second is a Number whose int value is passed in,
 * and the int result is boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntrinsicHeightReference extends MethodReferenceBase implements Function2 {
    /**
     * Shared instance that declares arity 2, the owner class, the member name and its signature to
     * the reference base.
     */
    public static final MinIntrinsicHeightReference INSTANCE = new MinIntrinsicHeightReference(2, IntrinsicMeasurableItem.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);

    public MinIntrinsicHeightReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((IntrinsicMeasurableItem) obj).minIntrinsicHeight(((Number) obj2).intValue()));
    }
}
