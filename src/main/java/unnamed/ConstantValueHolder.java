/*
 * Wraps one value and exposes it three ways: create returns it unchanged whatever the locator or
 * kind, getValue passes it with the property and receiver to SavedStateHandleSaverKt.d, and test
 * passes it with the argument to Predicate.h.
 */
package unnamed;

import androidx.core.util.Predicate;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

public final class ConstantValueHolder implements Factory, Predicate, PropertyDelegate {
    public final int kind;

    public ConstantValueHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public Object create(ServiceLocator serviceLocator) {
        int i = this.kind;
        Object obj = this.value;
        return obj;
    }

    @Override
    public Object getValue(Object obj, Named2 property) {
        return SavedStateHandleSaverKt.d(property, this.value, obj);
    }

    public final Object value;

    @Override // androidx.core.util.Predicate
    public boolean test(Object obj) {
        return Predicate.h(this.value, obj);
    }
}
