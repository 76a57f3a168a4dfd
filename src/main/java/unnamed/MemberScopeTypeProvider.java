/*
 * Builds a simple Kotlin type for the descriptor's type constructor, with empty attributes, no
 * type arguments and a custom member scope. invoke passes itself to a ScopeProvider, so the scope
 * can reach both captured fields. It then wraps that provider in a LazyWorkerScope that uses the
 * default storage manager.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class MemberScopeTypeProvider implements Function0 {
    public final TypeConstructorOwner descriptor;
    public final JavaMemberContext scopeProvider;

    public MemberScopeTypeProvider(TypeConstructorOwner descriptor, JavaMemberContext scopeProvider) {
        this.descriptor = descriptor;
        this.scopeProvider = scopeProvider;

    }

    @Override
    public final Object invoke() {
        TypeAttributes typeAttributes = TypeAttributes.Companion_2.getEmpty();
        KotlinTypeConstructor typeConstructor = this.descriptor.getTypeConstructor();
        List emptyList = Collections.EMPTY_LIST;


        final ScopeProvider scopeProvider = new ScopeProvider(this, 2);
        final TypeStorageManager lockBasedStorageManager = StorageDefaults.DEFAULT;
        // The false argument is the nullability flag, so the type produced is not nullable.
        return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(typeAttributes, typeConstructor, emptyList, false, new LazyWorkerScope(Objects.requireNonNull(lockBasedStorageManager), scopeProvider));
    }
}
