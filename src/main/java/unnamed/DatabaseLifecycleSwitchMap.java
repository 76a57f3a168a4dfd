/*
 * Maps each DatabaseLifecycleEvent ordinal to a fixed case number from 1 to 5, so a switch over
 * the enum can use a stable int table.
 */
package unnamed;

public abstract class DatabaseLifecycleSwitchMap {
    /**
     * Indexed by ordinal; any ordinal with no entry keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$DatabaseLifecycleEvent;

    static {
        int[] map = new int[DatabaseLifecycleEvent.values().length];
        // Each store is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            map[DatabaseLifecycleEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DatabaseLifecycleEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DatabaseLifecycleEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DatabaseLifecycleEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[DatabaseLifecycleEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$DatabaseLifecycleEvent = map;
    }
}
