/*
 * Checks that a function's second value parameter can accept a KProperty<*>, and supplies a
 * failure message otherwise.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class KPropertyTypeChecker implements Formatter2 {
    public static final KPropertyTypeChecker INSTANCE = new KPropertyTypeChecker();

    @Override
    public final boolean check(NullableTarget nullableTarget) {
        nullableTarget.getClass();
        // Index 1 throws when the function has fewer than two parameters.
        Typed secondParameter = (TypeDescriptor) nullableTarget.getValueParameters().get(1);
        ReflectionTypes.Companion companion = ReflectionTypes.Companion;
        secondParameter.getClass();
        KotlinType kPropertyStarType = companion.createKPropertyStarType(DescriptorUtilsKt.getModule(secondParameter));
        if (kPropertyStarType != null) {
            KotlinType type = secondParameter.getType();
            type.getClass();
            // Nullability is stripped first, so a KProperty<*>? or Any? parameter passes, while a
            // String parameter fails.
            return TypeUtilsKt.isSubtypeOf(kPropertyStarType, TypeUtilsKt.makeNotNullable(type));
        }
        // If the module yields no KProperty<*> type, the check fails.
        return false;
    }

    @Override
    public final String getDescription() {
        return "second parameter must be of type KProperty<*> or its supertype";
    }

    @Override
    public final String invoke(NullableTarget nullableTarget) {
        // Builds the failure text from this checker and the target.
        return KeyEventHandler.failureDescription(this, nullableTarget);
    }
}
