/*
 * Exposes one of two lambda accessors of LazyJavaClassMemberScope as a Function1 bound to a fixed
 * scope. Kind 0 calls accessor$LazyJavaClassMemberScope$lambda7 and any other kind calls
 * accessor$LazyJavaClassMemberScope$lambda8. Both receive the argument cast to JavaMemberContext
 * and their result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;

public final class MemberScopeFunction implements Function1 {

    public final int kind;
    public final LazyJavaClassMemberScope scope;

    public MemberScopeFunction(LazyJavaClassMemberScope lazyJavaClassMemberScope, int i) {
        this.kind = i;
        this.scope = lazyJavaClassMemberScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LazyJavaClassMemberScope lazyJavaClassMemberScope = this.scope;
        switch (i) {
            case 0:
                return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda7(lazyJavaClassMemberScope, (JavaMemberContext) obj);
            default:
                return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda8(lazyJavaClassMemberScope, (JavaMemberContext) obj);
        }
    }
}
