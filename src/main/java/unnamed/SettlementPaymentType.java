/*
 * Two payment kinds, each carrying a display label returned by getTypeName; getEntries returns the
 * EnumEntries list built once from values() in the static block.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettlementPaymentType {
	Money("پول"),
	CHEQUE("چک");


	private final String typeName;

	SettlementPaymentType(String s) {
		this.typeName = s;
	}


	public final String getTypeName() {
		return this.typeName;
	}

	private static final EnumEntries $ENTRIES;

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}
}
