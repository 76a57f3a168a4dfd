/*
 * Wraps a LazyJavaScope and a selector so one of four of its static accessor methods can be passed
 * as a one-argument function. invoke casts the argument to JavaMemberContext and returns the
 * selected method's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

public final class LazyJavaScopeLambda implements Function1 {
    public final int kind;
    public final LazyJavaScope scope;

    public LazyJavaScopeLambda(LazyJavaScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object javaMemberContext) {
        // Kinds 0, 1 and 2 match exactly, and every other value, including negatives, goes to the
        // lambda8 accessor.
        switch (this.kind) {
            case 0:
                return LazyJavaScope.accessor$LazyJavaScope$lambda2(this.scope, (JavaMemberContext) javaMemberContext);
            case 1:
                return LazyJavaScope.accessor$LazyJavaScope$lambda3(this.scope, (JavaMemberContext) javaMemberContext);
            case 2:
                return LazyJavaScope.accessor$LazyJavaScope$lambda4(this.scope, (JavaMemberContext) javaMemberContext);
            default:
                return LazyJavaScope.accessor$LazyJavaScope$lambda8(this.scope, (JavaMemberContext) javaMemberContext);
        }
    }
}
