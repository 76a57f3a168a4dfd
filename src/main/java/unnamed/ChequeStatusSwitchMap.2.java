package unnamed;

public abstract class ChequeStatusSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // Indexed by ordinal: PENDING 1, BOUNCED 2, CLEARED 3, SPENT 4, any other constant 0.
        int[] cases = new int[ChequeStatus.values().length];
        // A constant missing at run time is skipped, leaving its slot 0.
        try {
            cases[ChequeStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.BOUNCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.CLEARED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ChequeStatus.SPENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = cases;
    }
}
