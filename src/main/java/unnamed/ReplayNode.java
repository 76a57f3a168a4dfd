/*
 * Holds one final value plus the reference slot inherited from AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayNode extends AtomicReference {
	public final Object value;

	public ReplayNode(Object value) {
		this.value = value;
	}
}
