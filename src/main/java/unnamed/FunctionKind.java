/*
 * Lists four function flavours, plain and suspend each with a K form, plus UNKNOWN, with cached
 * entries.
 */
package unnamed;

public enum FunctionKind {
	Function,
	SuspendFunction,
	KFunction,
	KSuspendFunction,
	UNKNOWN;
	
    private static final ExtendedReadOnlyList entries = CommonUtils2.entriesOf(values());
    public static final FunctionKindCompanion Companion = new FunctionKindCompanion();

}
