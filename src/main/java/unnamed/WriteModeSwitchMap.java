package unnamed;

public abstract class WriteModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$JsonWriteMode;

    static {
        int[] is = new int[JsonWriteMode.values().length];
        try {
            is[JsonWriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonWriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonWriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonWriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$JsonWriteMode = is;
    }
}
