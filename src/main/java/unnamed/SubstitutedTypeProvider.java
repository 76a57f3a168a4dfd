/*
 * Lazily computes one of three values for a class descriptor, chosen by the kind code. Kind 0
 * builds the descriptor's default simple type over its unsubstituted member scope. Kind 1 wraps
 * that scope in an InnerClassesScopeWrapper. Any other kind wraps the descriptor itself in a
 * ClassDescriptorValue.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.InnerClassesScopeWrapper;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class SubstitutedTypeProvider implements Function0
{
    public final int kind;
    public final ClassDescriptorBase owner;

    public SubstitutedTypeProvider(ClassDescriptorBase owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        Object result;
        int kind = this.kind;
        ClassDescriptorBase owner = this.owner;

        switch (kind)
        {
            case 0 ->
            {
                ClassMemberScope unsubstitutedMemberScope = owner.getUnsubstitutedMemberScope();
                // A SwitchingFunction1 with code 0, bound to this provider, is passed to the type
                // factory as its last argument.
                SwitchingFunction1 typeFactory = new SwitchingFunction1(this, 0);
                SpecialTypeMarker specialType = kotlin.reflect.jvm.internal.impl.types.d.a;
                ResolvedSimpleType type;
                // An error declaration gets an error type of kind UNABLE_TO_SUBSTITUTE_TYPE, named
                // after the descriptor. That path never reaches the constructor, scope and result
                // checks below.
                if (ErrorTypes.isErrorDeclaration(owner))
                {
                    type = ErrorTypes.createErrorType(ErrorTypeKind.UNABLE_TO_SUBSTITUTE_TYPE, owner.toString());
                }
                else
                {
                    ClassTypeConstructor typeConstructor = owner.getTypeConstructor();
                    if (typeConstructor == null)
                    {
                        // A null type constructor, member scope or built type each call d.a with
                        // its own code and then throw null, which raises a NullPointerException.
                        kotlin.reflect.jvm.internal.impl.types.d.a(12);
                        throw null;
                    }

                    if (unsubstitutedMemberScope == null)
                    {
                        kotlin.reflect.jvm.internal.impl.types.d.a(13);
                        throw null;
                    }

                    // The type arguments come from the constructor's parameters through the d.d
                    // call. The type is built with empty attributes over the unsubstituted member
                    // scope.
                    List arguments = kotlin.reflect.jvm.internal.impl.types.d.d(typeConstructor.getParameters());
                    type = KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(TypeAttributes.Companion.getEmpty(),
                            typeConstructor, arguments, false, unsubstitutedMemberScope, typeFactory);
                    if (type == null)
                    {
                        kotlin.reflect.jvm.internal.impl.types.d.a(15);
                        throw null;
                    }
                }
                result = type;
            }
            case 1 ->
            {
                // Each call creates a new wrapper over the scope that the descriptor currently
                // returns.
                result = new InnerClassesScopeWrapper(owner.getUnsubstitutedMemberScope());
            }
            default ->
            {
                // Any kind other than 0 or 1 ends up here.
                result = new ClassDescriptorValue(owner);
            }
        }

        return result;
    }
}
