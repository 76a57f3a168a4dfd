package unnamed;

public abstract class TriStateSwitchMap {
    /**
     * Switch table for ToggleableState: On 1, Indeterminate 2, Off 3. A missing constant leaves 0
     * instead of failing static init.
     */
    public static final int[] $SwitchMap$unnamed$ToggleableState;

    static {
        int[] ordinals = new int[ToggleableState.values().length];
        try {
            ordinals[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToggleableState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToggleableState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ToggleableState = ordinals;
    }
}
