/*
 * Zero-argument function over a PropertyHolder: mode 0 returns a new DelegatingPropertyInvoker
 * wrapping the owner on every call, and any other mode returns owner.computeDelegateSource().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegateSourceProvider implements Function0 {
	public final int mode;
	public final PropertyHolder owner;

	public DelegateSourceProvider(PropertyHolder owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		PropertyHolder owner = this.owner;
		switch (mode) {
			case 0:
				return new DelegatingPropertyInvoker(owner);
			default:
				return owner.computeDelegateSource();
		}
	}
}
