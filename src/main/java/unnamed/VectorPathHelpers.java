/*
 * Static helpers, most of them for building vector paths. The append methods add a fixed sequence
 * of commands to an existing VectorPathBuilder, and the newPath methods create a builder, move to
 * a start point and add the first segments. Commands run in call order; the ...To calls take
 * absolute coordinates while the ...Relative calls take offsets. The remaining helpers wrap a
 * view-model lookup, a remembered value, a text result and a checked holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class VectorPathHelpers {
    /**
     * Draws two absolute lines to (xA, yA) and (xB, yB), then close ends the subpath.
     */
    public static void appendLineAndClose(VectorPathBuilder path, float xA, float yA, float xB, float yB) {
        path.lineTo(xA, yA);
        path.lineTo(xB, yB);
        path.close();
    }

    /**
     * Alternates relative vertical and absolute horizontal moves: y0 and y1 are offsets, while x1
     * and x2 are absolute x positions.
     */
    public static void appendStairs(VectorPathBuilder path, float y0, float x1, float y1, float x2) {
        path.verticalLineToRelative(y0);
        path.horizontalLineTo(x1);
        path.verticalLineToRelative(y1);
        path.horizontalLineTo(x2);
    }

    /**
     * Adds only straight segments; lineToRelative gets y1 as its x offset and x2 as its y offset.
     */
    public static void appendMixedCurve(VectorPathBuilder path, float x1, float y0, float y1, float x2) {
        path.horizontalLineTo(x1);
        path.verticalLineToRelative(y0);
        path.lineToRelative(y1, x2);
    }

    /**
     * For example a=2, b=3, c=1, d=0.5 gives (6 + 1) * 0.5 = 3.5.
     */
    public static float scaleOffset(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    public static VectorPathBuilder newPathStartH(float x, float y, float v1) {
        // Every newPath helper creates the builder with the same fixed arguments before its
        // moveTo.
        VectorPathBuilder path = new VectorPathBuilder(5, (byte)0);
        path.moveTo(x, y);
        path.horizontalLineToRelative(v1);
        return path;
    }

    public static VectorPathBuilder newPathStartLine(float x, float y, float x2, float y2) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte)0);
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * verticalLineTo takes x1 as an absolute y before the final absolute line.
     */
    public static VectorPathBuilder newPathStartSegments(float x, float y, float x1, float x2, float y1) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte)0);
        path.moveTo(x, y);
        path.verticalLineTo(x1);
        path.lineTo(x2, y1);
        return path;
    }

    /**
     * The value goes only to StringChecks.check; the returned holder is built from the constant 8
     * alone.
     */
    public static HttpException2 createValidatedHolder(String value) {
        StringChecks.check(value);
        return new HttpException2(8);
    }

    /**
     * Ends two replaceable groups after the lookup, so the caller must have two such groups open
     * beforehand or group nesting breaks.
     */
    public static ViewModel createViewModelAndEndGroups(Class viewModelClass, ViewModelStoreOwner viewModelStoreOwner, ViewModelFactory factory, CreationExtrasBase extras, Composer composer) {
        ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(viewModelClass, viewModelStoreOwner, factory, extras, composer);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return viewModel;
    }

    /**
     * Stores the remembered value first, then passes key and lambda to apply.
     */
    public static void rememberAndApply(int value, Composer composer, int key, ComposableLambdaFactory lambda) {
        composer.updateRememberedValue(value);
        composer.apply(key, lambda);
    }

    public static void appendLineSmoothClose(VectorPathBuilder path, float v1, float v2) {
        path.horizontalLineToRelative(v1);
        path.verticalLineTo(v2);
        path.close();
    }

    public static void appendMixedSegment(VectorPathBuilder path, float x1, float y1, float x2) {
        path.horizontalLineTo(x1);
        path.verticalLineToRelative(y1);
        path.horizontalLineToRelative(x2);
    }

    public static void appendFourSegment(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineTo(x1);
        path.verticalLineToRelative(y1);
        path.horizontalLineToRelative(x2);
        path.verticalLineTo(y2);
    }

    /**
     * Wraps the text in a TextResult and hands it to completer.complete.
     */
    public static void emitText(String text, FutureCompleter completer) {
        completer.complete(new TextResult(text));
    }

    /**
     * Despite the V in its name, the first segment is an absolute horizontal line to x = v1.
     */
    public static VectorPathBuilder newPathStartV(float x, float y, float v1) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte)0);
        path.moveTo(x, y);
        path.horizontalLineTo(v1);
        return path;
    }

    /**
     * Adds three relative segments: horizontal by v1, vertical by v2, horizontal by v3.
     */
    public static VectorPathBuilder newPathFive(float x, float y, float v1, float v2, float v3) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte)0);
        path.moveTo(x, y);
        path.horizontalLineToRelative(v1);
        path.verticalLineToRelative(v2);
        path.horizontalLineToRelative(v3);
        return path;
    }

    public static void appendAlternatingClose(VectorPathBuilder path, float d1, float c1, float d2) {
        path.verticalLineTo(d1);
        path.horizontalLineTo(c1);
        path.verticalLineTo(d2);
        path.close();
    }

    public static void appendLineThenMixed(VectorPathBuilder path, float x1, float y1, float a, float b) {
        path.lineTo(x1, y1);
        path.verticalLineToRelative(a);
        path.horizontalLineToRelative(b);
    }

    public static void appendSmoothPath(VectorPathBuilder path, float s1, float s2, float s3, float x1) {
        path.verticalLineTo(s1);
        path.lineToRelative(s2, s3);
        path.verticalLineToRelative(x1);
    }

    public static void appendCurveClose(VectorPathBuilder path, float a, float b, float c, float d) {
        path.horizontalLineToRelative(a);
        path.lineToRelative(b, c);
        path.horizontalLineToRelative(d);
        path.close();
    }

    /**
     * Starts a new subpath at (cx1, cy1); cy2 is an absolute x and cx2 a vertical offset.
     */
    public static void appendBasicCurve(VectorPathBuilder path, float cx1, float cy1, float cy2, float cx2) {
        path.moveTo(cx1, cy1);
        path.horizontalLineTo(cy2);
        path.verticalLineToRelative(cx2);
    }

    /**
     * Closes the current subpath after an absolute vertical line to y = s, then starts a new one
     * at (cx1, cy1) and moves cx2 horizontally.
     */
    public static void appendCloseAndCurve(VectorPathBuilder path, float s, float cx1, float cy1, float cx2) {
        path.verticalLineTo(s);
        path.close();
        path.moveTo(cx1, cy1);
        path.horizontalLineToRelative(cx2);
    }

    /**
     * After close, moveTo(y, k) opens a new subpath with y as its x coordinate.
     */
    public static void appendCloseAndMove(VectorPathBuilder path, float x, float y, float k) {
        path.horizontalLineTo(x);
        path.close();
        path.moveTo(y, k);
    }

    public static void appendTripleStep(VectorPathBuilder path, float x, float y, float a, float b) {
        path.horizontalLineToRelative(x);
        path.verticalLineToRelative(y);
        path.horizontalLineToRelative(a);
        path.verticalLineToRelative(b);
    }

    public static void appendSteppedPath(VectorPathBuilder path, float v, float x, float v1, float y) {
        path.horizontalLineToRelative(v);
        path.verticalLineToRelative(x);
        path.horizontalLineToRelative(v1);
        path.verticalLineTo(y);
    }

    /**
     * All four moves are absolute, alternating between x and y.
     */
    public static void appendAlternatingS(VectorPathBuilder path, float v, float y, float v1, float x1) {
        path.horizontalLineTo(v);
        path.verticalLineTo(y);
        path.horizontalLineTo(v1);
        path.verticalLineTo(x1);
    }

    public static void appendStepsMixed(VectorPathBuilder path, float b, float v, float y, float b1) {
        path.verticalLineToRelative(b);
        path.horizontalLineTo(v);
        path.verticalLineToRelative(y);
        path.horizontalLineToRelative(b1);
    }

    public static void appendStairSteps(VectorPathBuilder path, float x1_1, float y1_1, float x1_2, float y1_2) {
        path.horizontalLineToRelative(x1_1);
        path.verticalLineTo(y1_1);
        path.horizontalLineToRelative(x1_2);
        path.verticalLineTo(y1_2);
    }
}
