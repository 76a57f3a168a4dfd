/*
 * Two-argument function over a mutable property reference: invoke passes both arguments in order
 * to property.set and returns Unit.INSTANCE, and getProperty returns that same reference.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class PropertyReferenceAdapter extends Reference2 implements Function2 {
	public final MutablePropertyRef property;

	public PropertyReferenceAdapter(MutablePropertyRef property) {
		this.property = property;
	}

	@Override
	public final KPropertyImpl getProperty() {
		return this.property;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		this.property.set(p0, p1);
		return Unit.INSTANCE;
	}
}
