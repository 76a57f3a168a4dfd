package unnamed;

public final class LongKey extends ValueKey {

	public final long value;

	public LongKey(long value) {
		this.value = value;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof LongKey)) return false;
		LongKey other = (LongKey) o;
		return value == other.value;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}
}
