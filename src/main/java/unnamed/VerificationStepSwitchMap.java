package unnamed;

public abstract class VerificationStepSwitchMap {
    public static final int[] $SwitchMap$unnamed$VerificationStep;

    static {
        int[] values = new int[VerificationStep.values().length];
        try {
            values[VerificationStep.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[VerificationStep.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[VerificationStep.CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[VerificationStep.CONTACT_SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VerificationStep = values;
    }
}
