package unnamed;

public enum CurveKind {
   AsConic,
   AsQuadratics;
}
