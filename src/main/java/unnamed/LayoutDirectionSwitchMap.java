package unnamed;

public abstract class LayoutDirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutDirection;

    static {
        int[] ordinals = new int[LayoutDirection.values().length];
        try {
            ordinals[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutDirection = ordinals;
    }
}
