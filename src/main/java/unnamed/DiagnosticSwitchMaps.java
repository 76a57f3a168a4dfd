package unnamed;

public abstract class DiagnosticSwitchMaps {
    public static final int[] $SwitchMap$unnamed$VersionKind;
    public static final int[] $SwitchMap$unnamed$VersionLevel;

    static {
        int[] kinds = new int[VersionKind.values().length];
        try {
            kinds[VersionKind.LANGUAGE_VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[VersionKind.COMPILER_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[VersionKind.API_VERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[VersionKind.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VersionKind = kinds;
        int[] levels = new int[VersionLevel.values().length];
        try {
            levels[VersionLevel.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[VersionLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[VersionLevel.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VersionLevel = levels;
        int[] effects = new int[EffectType.values().length];
        try {
            effects[EffectType.RETURNS_CONSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effects[EffectType.CALLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effects[EffectType.RETURNS_NOT_NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        int[] invocations = new int[InvocationKind.values().length];
        try {
            invocations[InvocationKind.AT_MOST_ONCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invocations[InvocationKind.EXACTLY_ONCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invocations[InvocationKind.AT_LEAST_ONCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
