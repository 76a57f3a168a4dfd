package unnamed;

public enum PaymentType2 {
	Money("پول"),
	CHEQUE("چک");


	private final String typeName;

	PaymentType2(String s) {
		this.typeName = s;
	}


	public final String getTypeName() {
		return this.typeName;
	}

	private static final ExtendedReadOnlyList $ENTRIES;

	public static ExtendedReadOnlyList getEntries() {
		return $ENTRIES;
	}

	static {
		// Built once from values(), so the entries follow declaration order: Money, then CHEQUE.
		$ENTRIES = CommonUtils2.createEnumAdapter(values());
	}
}
