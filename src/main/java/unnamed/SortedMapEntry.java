/*
 * Mutable entry of an ordered map that keeps a reference back to its owning map. Entries sort by
 * their Comparable key, while equals and hashCode follow the Map.Entry contract, so they match
 * equal entries from any map. setValue asks the owning map to confirm it is mutable before
 * changing anything.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
	public final OrderedMapA map;
	public final Comparable key;
	public Object value;
	
	public SortedMapEntry(OrderedMapA map, Comparable k, Object obj) {
		this.map = map;
		this.key = k;
		this.value = obj;
	}
	
	@Override
	public final int compareTo(Object obj) {
		// Expects another SortedMapEntry with a non-null key; any other argument makes this throw.
		return this.key.compareTo(((SortedMapEntry) obj).key);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry other = (Map.Entry) obj;
		Object left = this.key;
		Object right = other.getKey();
		if (!(left == null ? right == null : left.equals(right))) {
			return false;
		}
		Object left2 = this.value;
		Object right2 = other.getValue();
		return left2 == null ? right2 == null : left2.equals(right2);
	}
	
	@Override
	public final Object getKey() {
		return this.key;
	}
	
	@Override
	public final Object getValue() {
		return this.value;
	}
	
	@Override
	public final int hashCode() {
		int i = 0;
		Object obj = this.key;
		int hashCode = obj == null ? 0 : obj.hashCode();
		Object obj2 = this.value;
		if (obj2 != null) {
			i = obj2.hashCode();
		}
		// Key hash XOR value hash, as Map.Entry requires, with a null part counting as 0: a key
		// hash of 6 and a value hash of 3 give 5.
		return i ^ hashCode;
	}
	
	@Override
	public final Object setValue(Object obj) {
		// checkMutable runs before the swap, so if it throws, the old value stays in place.
		this.map.checkMutable();
		Object obj2 = this.value;
		this.value = obj;
		return obj2;
	}
	
	@Override
	public final String toString() {
		return this.key + "=" + this.value;
	}
}
