package unnamed;

public abstract class PathVerbSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$ConicEvaluation;
    public static final int[] $SwitchMap$unnamed$PathSegmentType;

    static {
        // Sized from the enum at runtime; a constant missing then throws NoSuchFieldError, which
        // is caught, so its slot stays 0 and initialization goes on.
        int[] iArr = new int[unnamed.ConicEvaluation.values().length];
        try {
            iArr[unnamed.ConicEvaluation.AsConic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[unnamed.ConicEvaluation.AsQuadratics.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConicEvaluation = iArr;
        // Filled apart from the first table, so a missing ConicEvaluation constant does not affect
        // this one.
        int[] iArr2 = new int[unnamed.PathSegmentType.values().length];
        try {
            iArr2[unnamed.PathSegmentType.Move.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[unnamed.PathSegmentType.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[unnamed.PathSegmentType.Quadratic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[unnamed.PathSegmentType.Conic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[unnamed.PathSegmentType.Cubic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PathSegmentType = iArr2;
    }
}
