/*
 * Sequence that hands out its wrapped sequence's iterator only on the first iterator() call.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OneShotSequence implements Sequence {
	public final AtomicReference sequenceRef; // AtomicReference<Sequence<T>>

	public OneShotSequence(Sequence sequence) {
		this.sequenceRef = new AtomicReference(sequence);
	}

	@Override
	public final Iterator iterator() {
		// getAndSet(null) takes and clears the reference atomically, so even concurrent callers
		// get at most one iterator.
		Sequence sequence = (Sequence) this.sequenceRef.getAndSet((Object) null);
		if (sequence != null) {
			return sequence.iterator();
		} else {
			CompatHelpers.throwIllegalStateMessage("This sequence can be consumed only once.");
			return null;
		}
	}
}
