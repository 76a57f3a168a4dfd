/*
 * Precomputed lookup tables that map enum ordinals to small case numbers for switches over
 * MemberKind and CallableKind. Each array is sized to its enum's values() length and filled at
 * class initialization, and constants that are not listed keep 0. Every assignment is wrapped
 * separately, so a constant missing at runtime throws NoSuchFieldError, which is swallowed and
 * leaves only that slot unset.
 */
package unnamed;

public abstract class SwitchMappings {

    public static final int[] $SwitchMap$unnamed$MemberKind;
    public static final int[] $SwitchMap$unnamed$CallableKind;

    static {
        // Lookup is memberKindMap[kind.ordinal()]: DECLARATION gives 1, SYNTHESIZED gives 4, and
        // any constant not listed gives 0.
        int[] memberKindMap = new int[MemberKind.values().length];
        try {
            memberKindMap[MemberKind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            memberKindMap[MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            memberKindMap[MemberKind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            memberKindMap[MemberKind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$MemberKind = memberKindMap;
        // Uses the same numbering as the MemberKind table for the four matching CallableKind
        // constants.
        int[] callableKindMap = new int[CallableKind.values().length];
        try {
            callableKindMap[CallableKind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            callableKindMap[CallableKind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            callableKindMap[CallableKind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            callableKindMap[CallableKind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        // Maps VisibilityKind ordinals to 1 through 6 in the order INTERNAL, PRIVATE,
        // PRIVATE_TO_THIS, PROTECTED, PUBLIC, LOCAL.
        int[] visibilityMap = new int[VisibilityKind.values().length];
        try {
            visibilityMap[VisibilityKind.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            visibilityMap[VisibilityKind.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            visibilityMap[VisibilityKind.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            visibilityMap[VisibilityKind.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            visibilityMap[VisibilityKind.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            visibilityMap[VisibilityKind.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$CallableKind = callableKindMap;
    }
}
