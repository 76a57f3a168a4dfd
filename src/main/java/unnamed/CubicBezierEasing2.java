/*
 * Evaluates a cubic Bezier easing curve built from a text definition. The curve runs from (0,0) to
 * (1,1) and uses the four parsed numbers as its inner control points. getInterpolation and
 * getDerivative both find the curve parameter t for a given x by bisection on bezierX, then work
 * on a small chord around that t. Both methods rely on bezierX increasing with t.
 */
package unnamed;

public final class CubicBezierEasing2 extends EasingCurve {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * The four numbers are read in order, each between delimiter characters located with indexOf.
     * If a delimiter is missing, indexOf returns -1 and substring or parseDouble throws, so
     * malformed text fails in the constructor.
     */
    public CubicBezierEasing2(String definition) {
        this.definition = definition;
        int open = definition.indexOf(40);
        int firstComma = definition.indexOf(44, open);
        this.x1 = Double.parseDouble(definition.substring(open + 1, firstComma).trim());
        int secondStart = firstComma + 1;
        int secondComma = definition.indexOf(44, secondStart);
        this.y1 = Double.parseDouble(definition.substring(secondStart, secondComma).trim());
        int thirdStart = secondComma + 1;
        int thirdComma = definition.indexOf(44, thirdStart);
        this.x2 = Double.parseDouble(definition.substring(thirdStart, thirdComma).trim());
        int fourthStart = thirdComma + 1;
        this.y2 = Double.parseDouble(definition.substring(fourthStart, definition.indexOf(41, fourthStart)).trim());
    }

    /**
     * Bernstein form with both end points fixed: 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3. Example: t =
     * 0.5 gives 0.375 x1 + 0.375 x2 + 0.125.
     */
    public final double bezierX(double t) {
        double inverse = 1.0d - t;
        double threeInverse = 3.0d * inverse;
        double firstTerm = this.x1 * (inverse * threeInverse * t);
        return (this.x2 * (threeInverse * t * t)) + firstTerm + (t * t * t);
    }

    /**
     * Same formula as bezierX, using the y control values.
     */
    public final double bezierY(double t) {
        double inverse = 1.0d - t;
        double threeInverse = 3.0d * inverse;
        double firstTerm = this.y1 * (inverse * threeInverse * t);
        return (this.y2 * (threeInverse * t * t)) + firstTerm + (t * t * t);
    }

    @Override
    public final double getDerivative(double x) {
        // step starts at 0.5 and is halved on each pass until it is at most 1e-4, which takes 13
        // passes. On each pass t moves toward the side where bezierX is still below x.
        double step = 0.5d;
        double t = 0.5d;
        // binary search for the curve parameter whose x matches
        while (step > 1.0E-4d) {
            double currentX = bezierX(t);
            step *= 0.5d;
            if (currentX < x) {
                t += step;
            } else {
                t -= step;
            }
        }
        // The slope is the chord dy/dx from t - step to t + step. Unlike getInterpolation, x is
        // not clamped here, so the search simply drifts toward t = 0 or t = 1 for out-of-range x.
        double low = t - step;
        double lowX = bezierX(low);
        double high = t + step;
        double highX = bezierX(high);
        double lowY = bezierY(low);
        return (bezierY(high) - lowY) / (highX - lowX);
    }

    @Override
    public final double getInterpolation(double x) {
        // Inputs at or beyond the ends return the curve's end values without searching.
        if (x <= 0.0d) {
            return 0.0d;
        }
        if (x >= 1.0d) {
            return 1.0d;
        }
        double step = 0.5d;
        double t = 0.5d;
        // binary search for the curve parameter whose x matches
        while (step > 0.01d) {
            double currentX = bezierX(t);
            step *= 0.5d;
            if (currentX < x) {
                t += step;
            } else {
                t -= step;
            }
        }
        double low = t - step;
        double lowX = bezierX(low);
        double high = t + step;
        double highX = bezierX(high);
        double lowY = bezierY(low);
        // Linear interpolation of y along the chord: lowY + (x - lowX) * (highY - lowY) / (highX -
        // lowX).
        return ((x - lowX) * (bezierY(high) - lowY) / (highX - lowX)) + lowY;
    }
}
