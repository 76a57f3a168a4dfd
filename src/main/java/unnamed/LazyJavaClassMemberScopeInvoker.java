/*
 * Zero-argument function bound to one LazyJavaClassMemberScope. When invoked, it returns the
 * result of the accessor chosen by kind: 0 for lambda1, 1 for lambda3, and any other value for
 * lambda9.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;

public final class LazyJavaClassMemberScopeInvoker implements Function0 {
    public final int kind;
    public final LazyJavaClassMemberScope scope;

    public LazyJavaClassMemberScopeInvoker(LazyJavaClassMemberScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LazyJavaClassMemberScope lazyJavaClassMemberScope = this.scope;
        switch (i) {
            case 0:
                return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda1(lazyJavaClassMemberScope);
            case 1:
                return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda3(lazyJavaClassMemberScope);
            // Every kind outside 0 and 1 ends up here.
            default:
                return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda9(lazyJavaClassMemberScope);
        }
    }
}
