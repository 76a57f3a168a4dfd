/*
 * Static helpers that append fixed sequences of commands to a VectorPathBuilder, plus a few small
 * utilities for Compose backgrounds, string building, composer node ending and size checks. The
 * create methods allocate a new builder and return it after a move and one to three further
 * commands. The add methods only append to a builder the caller already owns, so the caller must
 * call them in drawing order. Because the command order is fixed inside each helper, changing a
 * helper changes every shape drawn with it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

// Shared helpers for building vector paths, string building and composer bookkeeping.
public abstract class ComposeTraceCheck implements SurfaceAcquirer {

    /**
     * Three relative steps followed by one absolute vertical step, so the final y does not depend
     * on the earlier offsets.
     */
    public static void addRelativeStepsEndingVertical(VectorPathBuilder p, float f, float g, float h, float i) {
        p.horizontalLineToRelative(f);
        p.verticalLineToRelative(g);
        p.horizontalLineToRelative(h);
        p.verticalLineTo(i);
    }

    /**
     * Closes the current figure before moving, so the following relative steps start from the new
     * point (f, g).
     */
    public static void closeMoveAndStep(VectorPathBuilder p, float f, float g, float h, float i) {
        p.close();
        p.moveTo(f, g);
        p.horizontalLineToRelative(h);
        p.verticalLineToRelative(i);
    }

    public static void addVerticalThenRelativeSteps(VectorPathBuilder p, float f, float g, float h, float i) {
        p.verticalLineTo(f);
        p.horizontalLineToRelative(g);
        p.verticalLineToRelative(h);
        p.horizontalLineToRelative(i);
    }

    public static void addRelativeStepsEndingHorizontal(VectorPathBuilder p, float f, float g, float h, float i) {
        p.verticalLineToRelative(f);
        p.horizontalLineToRelative(g);
        p.verticalLineToRelative(h);
        p.horizontalLineTo(i);
    }

    public static VectorPathBuilder createTwoSegmentPath(float f, float g, float h) {
        // All create helpers build their builder with the same constructor arguments.
        final VectorPathBuilder p = new VectorPathBuilder(5, (byte) 0);
        p.moveTo(f, g);
        p.verticalLineTo(h);
        return p;
    }

    public static VectorPathBuilder createCurveTwoSegmentPath(float f, float g, float h, float i) {
        final VectorPathBuilder p = new VectorPathBuilder(5, (byte) 0);
        p.moveTo(f, g);
        // Despite its name, this appends a straight relative line, not a curve.
        p.lineToRelative(h, i);
        return p;
    }

    public static VectorPathBuilder createFivePointPath(float f, float g, float h, float i, float j) {
        final VectorPathBuilder p = new VectorPathBuilder(5, (byte) 0);
        p.moveTo(f, g);
        p.verticalLineToRelative(h);
        p.horizontalLineToRelative(i);
        p.verticalLineTo(j);
        return p;
    }

    public static Modifier roundedBackground(float f, Modifier modifier, long color) {
        // The float is converted to Dp for the corner radius; the color is passed through as its
        // packed long value.
        return BackgroundKt.background_bw27NRU(modifier, color, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }

    /**
     * Returns the builder's whole contents, not just the appended part; for example, a builder
     * holding "w=" with f 1.5 and c 'x' returns "w=1.5x".
     */
    public static String appendFloatAndChar(java.lang.StringBuilder u, float f, char c) {
        u.append(f);
        u.append(c);
        return u.toString();
    }

    /**
     * Close comes last, so the closing edge runs from the point reached by the relative vertical
     * step.
     */
    public static void addClosedSegment(VectorPathBuilder p, float f, float g) {
        p.horizontalLineTo(f);
        p.verticalLineToRelative(g);
        p.close();
    }

    public static void addThreeSegments(VectorPathBuilder p, float f, float g, float h) {
        p.horizontalLineToRelative(f);
        p.verticalLineToRelative(g);
        p.horizontalLineToRelative(h);
    }

    /**
     * Closes and restarts at (g, h), so i is applied relative to that new start point.
     */
    public static void addMixedSegments(VectorPathBuilder p, float f, float g, float h, float i) {
        p.horizontalLineTo(f);
        p.close();
        p.moveTo(g, h);
        p.verticalLineToRelative(i);
    }

    public static void appendThreeStrings(java.lang.StringBuilder u, String s, String s1, String s2) {
        u.append(s);
        u.append(s1);
        u.append(s2);
    }

    /**
     * Ends two nodes in a row, so the caller must have two nodes open; afterward it reports
     * whether Compose tracing is active.
     */
    public static boolean endTwoNodesAndCheckTrace(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static boolean isZeroSize(SizeOwner p, long j) {
        // True only when the packed size equals IntSize.Zero, that is, when width and height are
        // both zero.
        return IntSize.equals_impl0(j, IntSize.Zero);
    }

    public static VectorPathBuilder createMixedPath(float f, float g, float h, float i, float j) {
        final VectorPathBuilder p = new VectorPathBuilder(5, (byte) 0);
        p.moveTo(f, g);
        p.horizontalLineTo(h);
        p.verticalLineToRelative(i);
        p.horizontalLineToRelative(j);
        return p;
    }

    /**
     * Ends with a single relative horizontal step from (f, g).
     */
    public static void addMoveCurveSegment(VectorPathBuilder p, float f, float g, float h) {
        p.close();
        p.moveTo(f, g);
        p.horizontalLineToRelative(h);
    }

    public static void addMostlyAbsoluteSteps(VectorPathBuilder p, float f, float g, float h, float i) {
        p.horizontalLineToRelative(f);
        p.verticalLineTo(g);
        p.horizontalLineTo(h);
        p.verticalLineTo(i);
    }

    public static void addMoveCurvePair(VectorPathBuilder p, float f, float g, float h, float i) {
        p.close();
        p.moveTo(f, g);
        p.lineToRelative(h, i);
    }

    /**
     * Despite its name, every command here is a straight line: an absolute vertical, a relative
     * line and then a relative vertical.
     */
    public static void addQuadCurveSegment(VectorPathBuilder p, float f, float g, float h, float i) {
        p.verticalLineTo(f);
        p.lineToRelative(g, h);
        p.verticalLineToRelative(i);
    }

    public static void addStepAroundClose(VectorPathBuilder p, float f, float g, float h, float i) {
        p.verticalLineToRelative(f);
        p.close();
        p.moveTo(g, h);
        p.horizontalLineTo(i);
    }

    public static void addQuadLine(VectorPathBuilder p, float f, float g, float h, float i) {
        p.moveTo(f, g);
        p.horizontalLineToRelative(h);
        p.verticalLineTo(i);
    }

    public static void addMoveCurveMixed(VectorPathBuilder p, float f, float g, float h, float i) {
        p.close();
        p.moveTo(f, g);
        p.lineTo(h, i);
    }

    public static void addThreeStepsEndingHorizontal(VectorPathBuilder p, float f, float g, float h) {
        p.horizontalLineToRelative(f);
        p.verticalLineTo(g);
        p.horizontalLineTo(h);
    }

    /**
     * Both lines after the move are absolute, so the result depends only on h and i, not on f and
     * g.
     */
    public static void addMoveLineClose(VectorPathBuilder p, float f, float g, float h, float i) {
        p.close();
        p.moveTo(f, g);
        p.verticalLineTo(h);
        p.horizontalLineTo(i);
    }

    public static void addStepsAndClose(VectorPathBuilder p, float f, float g, float h) {
        p.verticalLineTo(f);
        p.horizontalLineToRelative(g);
        p.verticalLineToRelative(h);
        p.close();
    }

    public static void addCurveClose(VectorPathBuilder p, float f, float g, float h, float i) {
        p.verticalLineTo(f);
        p.horizontalLineToRelative(g);
        p.verticalLineTo(h);
        p.horizontalLineToRelative(i);
        p.close();
    }

    /**
     * All four steps are absolute; each sets one coordinate and keeps the other.
     */
    public static void addAlternatingSegments(VectorPathBuilder p, float f, float g, float h, float i) {
        p.horizontalLineTo(f);
        p.verticalLineTo(g);
        p.horizontalLineTo(h);
        p.verticalLineTo(i);
    }

    public static void addRelativePairThenAbsolutePair(VectorPathBuilder p, float f, float g, float h, float i) {
        p.horizontalLineToRelative(f);
        p.verticalLineToRelative(g);
        p.horizontalLineTo(h);
        p.verticalLineTo(i);
    }
}
