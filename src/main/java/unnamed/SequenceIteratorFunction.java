/*
 * Provides a shared function reference equivalent to Sequence::iterator: applying it to a Sequence
 * returns that sequence's iterator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequenceIteratorFunction extends FunctionReferenceBase implements Function1 {
    public static final SequenceIteratorFunction ITERATOR = new SequenceIteratorFunction(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public final Object invoke(Object value) {
        Sequence sequence = (Sequence)value;
        // getClass throws NullPointerException for a null argument before iterator is reached.
        sequence.getClass();
        return sequence.iterator();
    }

    public SequenceIteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
