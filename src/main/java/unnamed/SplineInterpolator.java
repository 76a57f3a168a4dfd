/*
 * Evaluates piecewise-linear curves over ascending time knots, where values[k] holds the point at
 * knots[k] with one column per dimension. Inside the knot range, results are linear interpolations
 * between neighbouring knots. Outside it, the first or last segment is extended as a straight line
 * with that segment's slope. fillPosition and slopeAt supply segment slopes, getValue covers
 * dimension 0 only, and getDerivative and getFloatPosition write every dimension, reusing
 * slopeBuffer for the end slopes.
 */
package unnamed;

public final class SplineInterpolator extends AppHelpers {
    /**
     * values[k][d] is dimension d at knots[k]. Row 0's length sets the dimension count, so every
     * row needs at least that many columns.
     */
    public double[][] values;
    /**
     * Scratch space that fillPosition fills during out-of-range calls. It must hold at least
     * values[0].length entries, and each such call overwrites it.
     */
    public double[] slopeBuffer;
    /**
     * Must be ascending, because every search stops at the first knot not below the input. Equal
     * neighbouring knots give a zero-width segment, and its slope divides by zero.
     */
    public double[] knots;

    @Override
    public final void fillPosition(double v, double[] output) {
        int knotCount = knots.length;
        int dim = values[0].length;
        // Clamping gives any v outside the range the slope of the first or last segment. With a
        // single knot, the loop never runs and output is left untouched.
        if (v <= knots[0]) {
            v = knots[0];
        } else if (v >= knots[knotCount - 1]) {
            v = knots[knotCount - 1];
        }
        int i = 0;
        // Worked example: knots {0,2,4} with values {{0},{10},{6}} and v=3. At i=0 the test 3<=2
        // fails; at i=1 it matches, so output[0] = (6-10)/2 = -2.
        while (i < knotCount - 1) {
            int j = i + 1;
            if (v <= knots[j]) {
                double w = knots[j] - knots[i];
                for (int d = 0; d < dim; d++) {
                    output[d] = (values[j][d] - values[i][d]) / w;
                }
                break;
            }
            i = j;
        }
    }

    @Override
    public final double[] getTimePoints() {
        return knots;
    }

    public final double slopeAt(double t) {
        int n = knots.length;
        if (t < knots[0]) {
            t = knots[0];
        } else if (t >= knots[n - 1]) {
            t = knots[n - 1];
        }
        int i = 0;
        while (i < n - 1) {
            int j = i + 1;
            if (t <= knots[j]) {
                double intervalWidth = knots[j] - knots[i];
                double startValue = values[i][0];
                double endValue = values[j][0];
                return (endValue - startValue) / intervalWidth;
            }
            i = j;
        }
        // Reached only when no segment matches, as with a single knot or a NaN t.
        return 0.0d;
    }

    @Override
    public final double getValue(double t) {
        double[][] yArr = values;
        double[] tArr = knots;
        int length = tArr.length;
        // Because the test is negated, a NaN t enters this branch, matches nothing below and
        // returns 0.0.
        if (!(t <= tArr[0])) {
            double d = tArr[length - 1];
            if (t >= d) {
                double endY = yArr[length - 1][0];
                double lastSlope = slopeAt(d);
                // With the example knots, t=5 extends from 6 with last slope -2, giving 4.
                return endY + lastSlope * (t - d);
            }
            int i = 0;
            while (i < length - 1) {
                double tNext = tArr[i];
                if (t == tNext) {
                    return yArr[i][0];
                }
                int next = i + 1;
                double tCurr = tArr[next];
                if (t < tCurr) {
                    double fraction = (t - tNext) / (tCurr - tNext);
                    double yCurr = yArr[i][0];
                    double yNext = yArr[next][0];
                    // Weights the two neighbours by distance. With the example knots, t=1 gives
                    // fraction 0.5 and a result of 5.
                    return (yNext * fraction) + ((1.0d - fraction) * yCurr);
                }
                i = next;
            }
            return 0.0d;
        }
        double startY = yArr[0][0];
        double startSlope = slopeAt(tArr[0]);
        // With the example knots, t=-1 extends from 0 with first slope 5, giving -5.
        return startY + startSlope * (t - tArr[0]);
    }

    @Override
    public final void getDerivative(double t, double[] out) {
        double[] y0 = slopeBuffer;
        double[] tArr = knots;
        int length = tArr.length;
        double[][] yArr = values;
        int rows = yArr[0].length;
        // Despite the method's name, every branch writes positions, not slopes. Below the range,
        // each dimension is extended from row 0 using the first segment's slope.
        if (t <= tArr[0]) {
            fillPosition(tArr[0], y0);
            for (int i = 0; i < rows; i++) {
                out[i] = yArr[0][i] + ((t - knots[0]) * y0[i]);
            }
            return;
        }
        if (t >= tArr[length - 1]) {
            fillPosition(tArr[length - 1], y0);
            for (int i = 0; i < rows; i++) {
                out[i] = yArr[length - 1][i] + ((t - knots[length - 1]) * y0[i]);
            }
            return;
        }
        for (int i2 = 0; i2 < length - 1; i2++) {
            // An exact knot hit copies that row. The segment test just below then recomputes the
            // same values with param 0, so the output does not change.
            if (t == tArr[i2]) {
                for (int i3 = 0; i3 < rows; i3++) {
                    out[i3] = yArr[i2][i3];
                }
            }
            int next = i2 + 1;
            if (t < tArr[next]) {
                double thit = tArr[i2];
                double thit2 = tArr[next];
                double param = (t - thit) / (thit2 - thit);
                for (int i4 = 0; i4 < rows; i4++) {
                    double yVal = yArr[i2][i4];
                    out[i4] = (yArr[next][i4] * param) + ((1.0d - param) * yVal);
                }
                return;
            }
        }
    }

    @Override
    public final void getFloatPosition(double t, float[] out) {
        double[] y0 = slopeBuffer;
        double[] tArr = knots;
        int n = tArr.length;
        double[][] yArr = values;
        int rows = yArr[0].length;
        // Same calculation as getDerivative, done in double and narrowed to float only when
        // stored.
        if (t <= tArr[0]) {
            fillPosition(tArr[0], y0);
            for (int i = 0; i < rows; i++) {
                out[i] = (float) (yArr[0][i] + ((t - knots[0]) * y0[i]));
            }
            return;
        }
        if (t >= tArr[n - 1]) {
            fillPosition(tArr[n - 1], y0);
            for (int i = 0; i < rows; i++) {
                out[i] = (float) (yArr[n - 1][i] + ((t - knots[n - 1]) * y0[i]));
            }
            return;
        }
        for (int i2 = 0; i2 < n - 1; i2++) {
            if (t == tArr[i2]) {
                for (int i3 = 0; i3 < rows; i3++) {
                    out[i3] = (float) yArr[i2][i3];
                }
            }
            int next = i2 + 1;
            if (t < tArr[next]) {
                double thit = tArr[i2];
                double thit2 = tArr[next];
                double param = (t - thit) / (thit2 - thit);
                for (int i4 = 0; i4 < rows; i4++) {
                    double yVal = yArr[i2][i4];
                    out[i4] = (float) ((yArr[next][i4] * param) + ((1.0d - param) * yVal));
                }
                return;
            }
        }
    }
}
