/*
 * Lookup table from PeriodUnit ordinal to switch case: Months maps to 1, Years to 2, and every
 * other constant to 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$PeriodUnit;

    static {
        int[] mapping = new int[PeriodUnit.values().length];
        // A NoSuchFieldError for a constant absent at run time is ignored and leaves that slot 0.
        try {
            mapping[PeriodUnit.Months.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.Years.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PeriodUnit = mapping;
    }
}
