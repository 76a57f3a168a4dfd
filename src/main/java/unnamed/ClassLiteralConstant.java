/*
 * Computes the KClass type of a class-literal constant within a module. The argument type comes
 * either straight from a stored type or from resolving a class id. A resolved class is wrapped in
 * as many Array layers as the literal records. The result is a non-null KClass of that argument
 * type.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class ClassLiteralConstant extends ConstantValueBase {
    public ClassLiteralConstant(Object value) {
        super(value);
    }

    @Override
    public final KotlinType getType(DeclarationContainer module) {

        Objects.requireNonNull(module);
        TypeAttributes emptyAttr = TypeAttributes.Companion.getEmpty();
        ClassDescriptor kClass = module.getBuiltIns().getKClass();
        Objects.requireNonNull(kClass);

        KotlinType kType;
        // A stored type is used as is; a literal class id must first be found across the module's
        // dependencies.
        if (getValue() instanceof KClassValue) {
            kType = ((KClassValue) getValue()).type;
        } else if (getValue() instanceof LiteralClassValue) {
            ClassLiteralValue classLiteral = ((LiteralClassValue) getValue()).classLiteral;

            ClassId classId = classLiteral.component1();

            // Number of Array layers that wrap the class in the literal.
            int arrNum = classLiteral.component2();

            ClassDescriptor classDescriptor = FindClassInModuleKt.findClassAcrossModuleDependencies(module, classId);

            // An unresolved class yields an error type that records the class id and the array
            // depth instead of failing.
            if (classDescriptor == null) {
                kType = ErrorTypes.createErrorType(ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), String.valueOf(arrNum));
            } else {
                SimpleType simpleType = classDescriptor.getDefaultType();
                Objects.requireNonNull(simpleType);
                // Type parameters become star projections, then each loop pass wraps the type in
                // an invariant Array; for List with arrNum 2 the result is Array<Array<List<*>>>.
                kType = TypeUtilsKt.replaceArgumentsWithStarProjections(simpleType);

                for (int i = 0; i < arrNum; i++) {
                    SimpleType arrTy = module.getBuiltIns().getArrayType(Variance.INVARIANT, kType);
                    Objects.requireNonNull(arrTy);
                    kType = arrTy;
                }
            }
        } else {
            FailureThrower.throwQuirkError();
            return null;
        }
        List projections = kotlin.collections.CollectionsKt.listOf(new TypeProjectionImpl(kType));

        // The computed type becomes the single type argument of KClass, with empty attributes.
        return KotlinTypeFactory.simpleNotNullType(emptyAttr, kClass, projections);
    }

    public ClassLiteralConstant(ClassLiteralValue value) {
        super(new LiteralClassValue(value));
    }
}
