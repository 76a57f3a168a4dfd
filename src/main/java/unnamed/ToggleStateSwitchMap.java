/*
 * Maps each ToggleState ordinal to a switch index: On to 1, Off to 2 and Indeterminate to 3, with
 * 0 for any other constant. Each guarded assignment leaves its slot at 0 if the constant is
 * missing at runtime.
 */
package unnamed;

public abstract class ToggleStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ToggleState;

    static {
        int[] ordinals = new int[ToggleState.values().length];
        try {
            ordinals[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToggleState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ToggleState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ToggleState = ordinals;
    }
}
