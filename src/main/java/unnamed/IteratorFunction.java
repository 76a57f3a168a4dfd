/*
 * Exposes Iterable.iterator as a one-argument function object. The shared ITERATOR instance gives
 * the base class the reference's arity, owner, name and JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to {@link Iterable#iterator()}.
 */
public final class IteratorFunction extends FunctionReferenceBase implements Function1 {
    public static final IteratorFunction ITERATOR = new IteratorFunction(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);


    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable iterable = (Iterable) value;
        // A null argument throws NullPointerException here, before iterator is called.
        iterable.getClass();
        return iterable.iterator();
    }
}
