/*
 * Singleton function reference to Sequence.iterator; invoking it with a sequence returns that
 * sequence's iterator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequenceIteratorFunction2 extends FunctionReferenceBase implements Function1
{
	/**
	 * Arity 1 plus the owner, name and JVM signature strings describe the referenced member to the
	 * reference base.
	 */
	public static final SequenceIteratorFunction2 INSTANCE = new SequenceIteratorFunction2(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

	@Override
	public final Object invoke(final Object receiver)
	{
		final Sequence sequence = (Sequence) receiver;
		return sequence.iterator();
	}

	public SequenceIteratorFunction2(final int arity, final Class owner, final String name, final String signature, final int flags)
	{
		super(arity, owner, name, signature, flags);
	}
}
