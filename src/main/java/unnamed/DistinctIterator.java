/*
 * Lazily yields the source elements whose key from keySelector has not been seen yet, so the first
 * element for each key wins.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DistinctIterator extends LazyIterator {
	public final Iterator source;
	public final Function1 keySelector;
	public final HashSet seenKeys;

	public DistinctIterator(Iterator source, Function1 keySelector) {
		source.getClass();
		this.source = source;
		this.keySelector = keySelector;
		this.seenKeys = new HashSet();
	}

	@Override
	public final void computeNext() {
		while (this.source.hasNext()) {
			Object next = this.source.next();
			Object invoke = this.keySelector.invoke(next);
			// HashSet.add returns false for a repeated key, so duplicates are skipped; the set
			// keeps every key seen for the iterator's lifetime.
			if (this.seenKeys.add(invoke)) {
				setNext(next);
				return;
			}
		}
		done();
	}
}
