/*
 * Single-argument function whose id selects one of several small operations on the argument.
 * DEFAULT_INSTANCE is the id 0 variant.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames$FqNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ReflectLambdaDispatcher implements Function1 {

    public static final ReflectLambdaDispatcher DEFAULT_INSTANCE =
            new ReflectLambdaDispatcher(0);

    public final int id;

    public ReflectLambdaDispatcher(int id) {

        this.id = id;
    }

    @Override
    public final Object invoke(Object descriptor) {
        switch (this.id) {
            case 0x0000: {
                return ValueClassAwareCaller.accessor$ValueClassAwareCaller$lambda0((ClassDescriptor) descriptor);
            }

            case 0x0001: {
                // Yields a boxed Boolean that is true when the captured type parameter is not
                // captured from an outer declaration.
                return !((CapturedTypeParameter) descriptor).isCapturedFromOuterDeclaration();
            }

            case 0x0002: {
                // Calls the holder's initializer on every invocation; nothing here caches the
                // result.
                return ((LazyHolder) descriptor).initializer.invoke();
            }

            case 0x0003: {
                // Ids 3 and 4 only cast and return the argument, so they act as identity functions
                // that check its type.
                return (CameraControlBase) descriptor;
            }

            case 0x0004: {
                return (CameraControlBase) descriptor;
            }

            default: {
                // Every id other than 0 to 4 lands here. It yields false for the unsafeVariance
                // name and true for any other name.
                FqName name = (FqName) descriptor;
                Boolean result;

                if (name != null) {
                    result = !name.equals(StandardNames$FqNames.unsafeVariance);
                } else {
                    // A null name goes to the precondition checker. If that call returns, null is
                    // returned instead of a Boolean.
                    PreconditionChecker.throwIllegalArgument("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                    result = null;
                }
                return result;
            }
        }
    }

}
