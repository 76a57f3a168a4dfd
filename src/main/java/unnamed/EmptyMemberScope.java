/*
 * Singleton member scope that reports no names at all: its classifier, function and variable name
 * getters each return an empty set from SetsKt.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

public final class EmptyMemberScope extends MemberScopeImpl {

    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    public final Set getClassifierNames() {
        return SetsKt.emptySet();
    }

    public final Set getFunctionNames() {
        return SetsKt.emptySet();
    }

    public final Set getVariableNames() {
        return SetsKt.emptySet();
    }
}
