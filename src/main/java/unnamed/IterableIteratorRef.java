/*
 * Function reference that calls iterator() on its argument, which must be an Iterable. The shared
 * instance ITERATOR_REFERENCE records arity 1, the owner Iterable, the name iterator and its JVM
 * signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IterableIteratorRef extends FunctionReferenceBase implements Function1 {
    public static final IterableIteratorRef ITERATOR_REFERENCE;

    public IterableIteratorRef(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((Iterable) o).iterator();
    }

    static {
        ITERATOR_REFERENCE = new IterableIteratorRef(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }
}
