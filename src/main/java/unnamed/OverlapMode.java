/*
 * Enum-like class with three fixed instances, NEVER, ALWAYS and ADJACENT, numbered 0 to 2;
 * toString gives the name, and hashCode is name.hashCode() * 31 + ordinal.
 */
package unnamed;

public final class OverlapMode {
	public final String name;
	public final int ordinal;

	public static final OverlapMode NEVER = new OverlapMode("NEVER", 0);
	public static final OverlapMode ALWAYS = new OverlapMode("ALWAYS", 1);
	public static final OverlapMode ADJACENT = new OverlapMode("ADJACENT", 2);

	public OverlapMode(String name, int ordinal) {
		this.name = name;
		this.ordinal = ordinal;
	}

	@Override
	public final int hashCode() {
		return (this.name.hashCode() * 31) + this.ordinal;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
