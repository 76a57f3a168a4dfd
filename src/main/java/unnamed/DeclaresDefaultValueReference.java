/*
 * Exposes TypeDescriptor.declaresDefaultValue as a Function1 so it can be passed where a
 * one-argument function is expected. invoke casts its argument, throws on null through getClass,
 * and boxes the boolean result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeclaresDefaultValueReference extends FunctionReferenceBase implements Function1 {
    /**
     * Shared instance; the base class receives arity 1, the owner class, the method name and its
     * JVM signature.
     */
    public static final DeclaresDefaultValueReference DECLARES_DEFAULT_VALUE = new DeclaresDefaultValueReference(1, TypeDescriptor.class, "declaresDefaultValue", "declaresDefaultValue()Z", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        TypeDescriptor typeDescriptor = (TypeDescriptor) o;
        typeDescriptor.getClass();
        return Boolean.valueOf(typeDescriptor.declaresDefaultValue());
    }

    public DeclaresDefaultValueReference(int i, Class clazz, String str, String str2, int i2) {
        super(i, clazz, str, str2, i2);
    }
}
