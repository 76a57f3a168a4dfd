/*
 * Two traversal directions, with a read-only entries list built once from values() when the class
 * initializes.
 */
package unnamed;

public enum Direction {
	TOP_DOWN,
	BOTTOM_UP;
	
	private static final ExtendedReadOnlyList $ENTRIES;
	
	static {
		$ENTRIES = CommonUtils2.entriesOf(values());
	}
	public static ExtendedReadOnlyList getEntries() {
		return $ENTRIES;
	}
}
