/*
 * A Function1 that holds four captured values and, based on kind, forwards them with the call
 * argument to one of two lambda bodies. Kind 0 goes to the type checker, and any other kind goes
 * to the raw type substitution.
 */
package unnamed;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public final class LambdaWrapper
implements Function1 {
    public final int kind;
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;

    public LambdaWrapper(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
        this.capturedFourth = fourth;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        // The captured values are passed in constructor order, first to fourth, followed by the
        // call argument as the fifth parameter.
        Object object2 = this.capturedFourth;
        Object object3 = this.capturedThird;
        Object object4 = this.capturedSecond;
        Object object5 = this.capturedFirst;
        switch (n) {
            // Each branch casts every captured value to the exact parameter types of its target,
            // so the constructor arguments must match the chosen kind.
            case 0:
                return AbstractTypeChecker.accessor$AbstractTypeChecker$lambda0((AbstractCollection)object5, (TypeCheckerState)object4, (SignatureOwner)object3, (TypeContext)object2, (TypeArgument)object);
            default:
                return RawSubstitution.accessor$RawSubstitution$lambda0((ClassDescriptor)object5, (RawSubstitution)object4, (RawTypeOwner)object3, (RawTypeContext)object2, (KotlinTypeRefiner)object);
        }
    }
}
