/*
 * Maps each SchedulingMode ordinal to a switch case: FIXED_PERIOD 1, FIXED_DELAY 2, others 0; a
 * NoSuchFieldError leaves that slot 0.
 */
package unnamed;

public abstract class SchedulingModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SchedulingMode;

    static {
        int[] is = new int[SchedulingMode.values().length];
        try {
            is[SchedulingMode.FIXED_PERIOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SchedulingMode.FIXED_DELAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SchedulingMode = is;
    }
}
