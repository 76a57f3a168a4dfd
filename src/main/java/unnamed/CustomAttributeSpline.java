package unnamed;

public final class CustomAttributeSpline extends SplineSetBase {
    public float[] values;
    public TaggedState splineData;

    @Override // unnamed.SplineSetBase
    public final void setPoint2(float pos, int value) {
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override // unnamed.SplineSetBase
    public final void applyTo(CanvasWrapper widget, float pos) {
        this.curve.computeFloatPosition(pos, this.values);
        TaggedState flyweight = this.splineData;
        CurveFunction[] constraintAttributes = (CurveFunction[]) flyweight.extra;
        int[] constraintAttribute = (int[]) flyweight.data;
        CurveFunction mCustomConstraint = constraintAttributes[constraintAttribute[0]];
        mCustomConstraint.apply(widget, this.values);
    }

    @Override // unnamed.SplineSetBase
    public final void setUpSpline(int curveType) {
        TaggedState flyweight = this.splineData;
        int n = flyweight.size;
        CurveFunction[] constraintAttributes = (CurveFunction[]) flyweight.extra;
        int[] constraintAttribute = (int[]) flyweight.data;
        int dimensionality = constraintAttributes[constraintAttribute[0]].getDimension();
        double[] keyFramePos = new double[n];
        this.values = new float[dimensionality];
        double[][] splinePoints = new double[n][dimensionality];
        for (int options = 0; options < n; options++) {
            CurveFunction attribute = constraintAttributes[constraintAttribute[options]];
            keyFramePos[options] = constraintAttribute[options] * 0.01d;
            attribute.fill(this.values);
            int i = 0;
            while (true) {
                float[] fArr = this.values;
                if (i < fArr.length) {
                    splinePoints[options][i] = fArr[i];
                    i++;
                } else {
                    break;
                }
            }
        }
        this.curve = AppHelpers.createCurve(curveType, keyFramePos, splinePoints);
    }
}
