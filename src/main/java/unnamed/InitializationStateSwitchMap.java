package unnamed;

public abstract class InitializationStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$InitializationState;

    static {
        int[] is = new int[InitializationState.values().length];
        try {
            is[InitializationState.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InitializationState = is;
    }
}
