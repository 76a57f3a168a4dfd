/*
 * Function2 whose invoke forwards both arguments to another invoker taken from the property
 * holder's lazy getter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class DelegatingPropertyInvoker extends PropertyAccessor implements Function2 {
    public final PropertyHolder property;

    public DelegatingPropertyInvoker(PropertyHolder propertyHolder) {
        this.property = propertyHolder;
    }

    @Override
    public final KPropertyImpl getProperty() {
        return this.property;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The lazy value must be a DelegatingPropertyInvoker, or the cast throws
        // ClassCastException.
        return ((DelegatingPropertyInvoker) this.property.getterLazy.getValue()).call(p0, p1);
    }
}
