/*
 * Builds seven int arrays, once, when the class is initialized. Each array is sized to one enum's
 * constant count, indexed by ordinal, and holds the case number that a switch uses for that
 * constant. Case numbers count from 1 in the order the constants are listed here, not in
 * declaration order, so a switch stays correct if an enum is reordered. Entries for constants not
 * listed stay 0 and match no case number.
 */
package unnamed;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps3 {
    /**
     * E.g. if TypeVariance declared OUT, IN, INV in that order, this table would hold {2, 1, 3}.
     */
    public static final int[] $SwitchMap$unnamed$TypeVariance;
    public static final int[] $SwitchMap$unnamed$ProjectionVariance;
    public static final int[] $SwitchMap$unnamed$VersionRequirementKind;
    public static final int[] $SwitchMap$unnamed$RequirementLevel;
    public static final int[] $SwitchMap$unnamed$EffectKind;
    public static final int[] $SwitchMap$unnamed$InvocationCount;
    public static final int[] $SwitchMap$unnamed$ConstantValueKind;

    static {
        int[] varianceMap = new int[TypeVariance.values().length];
        try {
            // Each store is guarded on its own: if a named constant no longer exists at run time,
            // NoSuchFieldError skips just that entry and the rest of the table is still filled.
            varianceMap[TypeVariance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each table is assigned to its static field only after all of its entries are written.
        $SwitchMap$unnamed$TypeVariance = varianceMap;
        int[] projectionMap = new int[ProjectionVariance.values().length];
        try {
            projectionMap[ProjectionVariance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projectionMap[ProjectionVariance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projectionMap[ProjectionVariance.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // STAR gets a fourth case only in the projection table; the TypeVariance table has no
            // such entry.
            projectionMap[ProjectionVariance.STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ProjectionVariance = projectionMap;
        int[] versionKindMap = new int[VersionRequirementKind.values().length];
        try {
            versionKindMap[VersionRequirementKind.LANGUAGE_VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            versionKindMap[VersionRequirementKind.COMPILER_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            versionKindMap[VersionRequirementKind.API_VERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VersionRequirementKind = versionKindMap;
        int[] levelMap = new int[RequirementLevel.values().length];
        try {
            levelMap[RequirementLevel.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[RequirementLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[RequirementLevel.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RequirementLevel = levelMap;
        // Same pattern: three listed effect kinds get cases 1 to 3, and any further constants stay
        // 0.
        int[] effectMap = new int[EffectKind.values().length];
        try {
            effectMap[EffectKind.RETURNS_CONSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[EffectKind.CALLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[EffectKind.RETURNS_NOT_NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EffectKind = effectMap;
        int[] invocationMap = new int[InvocationCount.values().length];
        try {
            invocationMap[InvocationCount.AT_MOST_ONCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invocationMap[InvocationCount.EXACTLY_ONCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invocationMap[InvocationCount.AT_LEAST_ONCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InvocationCount = invocationMap;
        int[] constantMap = new int[ConstantValueKind.values().length];
        try {
            constantMap[ConstantValueKind.TRUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            constantMap[ConstantValueKind.FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            constantMap[ConstantValueKind.NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConstantValueKind = constantMap;
    }
}
