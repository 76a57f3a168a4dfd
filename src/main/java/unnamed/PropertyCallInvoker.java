/*
 * Function1 wrapper that forwards a value to a property setter. invoke takes the setter held by
 * the ObserverSource, casts it to PropertyCallInvoker, passes the value to its call method and
 * returns Unit. getProperty returns that same ObserverSource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class PropertyCallInvoker extends PropertyAccessor implements Function1 {
    public final ObserverSource holder;

    public PropertyCallInvoker(ObserverSource observerSource) {
        this.holder = observerSource;
    }

    @Override // unnamed.PropertyAccessor
    public final KPropertyImpl getProperty() {
        return this.holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((PropertyCallInvoker) this.holder.setter.getValue()).call(value);
        return Unit.INSTANCE;
    }
}
