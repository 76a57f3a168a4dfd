/*
 * Computes, on the first lookup for each class, the constructor that createConstructor builds for
 * it, and keeps it per class.
 */
package unnamed;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ConstructorCache extends ClassValue {
    @Override
    public final Object computeValue(Class cls) {
        cls.getClass();
        return ExceptionsConstructorKt.createConstructor(cls);
    }
}
