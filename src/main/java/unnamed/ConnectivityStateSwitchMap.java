/*
 * Builds a lookup table from each ConnectivityState ordinal to a fixed 1-based case number, IDLE 1
 * through SHUTDOWN 5, for switching on that enum.
 */
package unnamed;

public abstract class ConnectivityStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConnectivityState;

    static {
        // Sized from the enum at runtime, so any ordinal not filled below stays 0; each assignment
        // catches NoSuchFieldError so a constant missing at runtime is skipped instead of failing
        // class initialization.
        int[] iArr = new int[unnamed.ConnectivityState.values().length];
        try {
            iArr[unnamed.ConnectivityState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[unnamed.ConnectivityState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[unnamed.ConnectivityState.READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[unnamed.ConnectivityState.TRANSIENT_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[unnamed.ConnectivityState.SHUTDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConnectivityState = iArr;
    }
}
