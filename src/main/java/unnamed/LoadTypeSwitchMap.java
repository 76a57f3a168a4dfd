/*
 * Maps each LoadType ordinal to a fixed case number: APPEND 1, PREPEND 2, REFRESH 3. Switches then
 * do not depend on declaration order.
 */
package unnamed;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$LoadType;

    static {
        int[] $EnumSwitchMapping$0 = new int[LoadType.values().length];
        // A constant that cannot be resolved leaves its slot at 0 instead of failing class setup.
        try {
            $EnumSwitchMapping$0[LoadType.APPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[LoadType.REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LoadType = $EnumSwitchMapping$0;
    }
}
