/*
 * Caches a SoftReference to the factory's result for each Class, so the garbage collector may
 * clear cached values when memory runs low.
 */
package unnamed;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function1;

public final class SoftClassValue extends ClassValue {
    public final Function1 factory;

    public SoftClassValue(Function1 factory) {
        this.factory = factory;
    }

    @Override // java.lang.ClassValue
    public final Object computeValue(Class cls) {
        return new SoftReference<>(this.factory.invoke(cls));
    }
}
