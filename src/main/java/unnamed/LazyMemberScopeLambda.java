/*
 * Deferred computation over a lazy Java class member scope. The constructor used decides which
 * helper runs: (owner, scope) calls lambda2, and (scope, owner) calls lambda0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;

public final class LazyMemberScopeLambda implements Function0<Object>
{
	public final int kind;
	public final LazyJavaClassMemberScope scope;
	public final JavaPackageContext owner;

	public LazyMemberScopeLambda(final JavaPackageContext owner, final LazyJavaClassMemberScope scope)
	{
		kind = 1;
		this.owner = owner;
		this.scope = scope;
	}

	@Override
	public final Object invoke()
	{
		// Both branches share the same two fields, but each passes them in the order its own
		// helper takes.
		switch (kind)
		{
			case 0:
				return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda0(scope, owner);
			default:
				return LazyJavaClassMemberScope.accessor$LazyJavaClassMemberScope$lambda2(owner, scope);
		}
	}

	public LazyMemberScopeLambda(final LazyJavaClassMemberScope scope, final JavaPackageContext owner)
	{
		kind = 0;
		this.scope = scope;
		this.owner = owner;
	}
}
