/*
 * Two ordinal-to-case tables, built once at class load: OutputFormat (PLAIN 1, HTML 2) and
 * NameRenderingMode (ALL 1, ONLY_NON_SYNTHESIZED 2, NONE 3).
 */
package unnamed;

public abstract class OutputFormatSwitchMaps {
    public static final int[] $SwitchMap$unnamed$OutputFormat;
    public static final int[] $SwitchMap$unnamed$NameRenderingMode;

    static {
        int[] iArr = new int[OutputFormat.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // without stopping the rest.
        try {
            iArr[OutputFormat.PLAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OutputFormat.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // The field is assigned only after both entries are attempted, so it always points to the
        // finished array.
        $SwitchMap$unnamed$OutputFormat = iArr;
        int[] iArr2 = new int[NameRenderingMode.values().length];
        try {
            iArr2[NameRenderingMode.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[NameRenderingMode.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[NameRenderingMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$unnamed$NameRenderingMode = iArr2;
    }
}
