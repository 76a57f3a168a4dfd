package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder2 extends AtomicReference {
	/**
	 * A fixed value kept alongside the inherited atomic reference, which starts null.
	 */
	public final Object value;

	public AtomicHolder2(Object value) {
		this.value = value;
	}
}
