/*
 * Static helpers that append fixed runs of segments to a PathSegments builder or to an ArrayList
 * of path items, plus a few string, map, text-view and composer helpers. Each path helper feeds
 * its float arguments to the segment calls strictly in parameter order, so a parameter's name does
 * not always match the axis its value ends up on. The method body, not the name, gives the segment
 * sequence. Helpers that change a path or list return nothing, so callers chain them by passing
 * the same object again.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.widget.TextView;

import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import org.bson.types.ObjectId;

public abstract class PathBuilders {
    public static void appendMoveLineCurve(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineToX(x1);
        path.lineToY(y1);
        path.quadTo(x2, y2);
    }

    /**
     * Example of the in-order rule: y2 becomes the argument of curveToX, and x2 the argument of
     * curveToY.
     */
    public static void appendCurveLineMove(PathSegments path, float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1);
        path.curveToY(x2);
        path.curveToX(y2);
    }

    public static void appendQuadLineCurve(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.curveToY(x2);
        path.lineToX(y2);
    }

    public static void appendLineCurveLine(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineToY(x1);
        path.quadTo(y1, x2);
        path.lineToY(y2);
    }

    /**
     * The only helper here that creates a PathSegments instead of extending one from the caller;
     * callers then add further segments with the other helpers.
     */
    public static PathSegments newPath(float x1, float y1, float x2, float y2) {
        PathSegments path = new PathSegments(5, (byte) 0);
        path.moveTo(x1, y1);
        path.curveToX(x2);
        path.curveToY(y2);
        return path;
    }

    /**
     * Returns the whole builder contents, not just the appended part: a builder holding "a=",
     * value 3 and suffix ";" give "a=3;". The builder itself stays changed.
     */
    public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Example: prefix "(", middle ", " and suffix ")" give "(first, second)", with each ObjectId
     * in its toString form. The builder is returned so callers can keep appending.
     */
    public static StringBuilder buildPairString(ObjectId first, ObjectId second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Any list already stored under key is replaced, not reused. LinkedHashMap keeps an existing
     * key in its original position.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * Copies before wrapping, so later changes to the source map do not appear in the returned
     * view, and the view rejects writes.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void addTwoPoints(float x1, float y1, float x2, float y2, ArrayList list) {
        list.add(new RelativeLineTo(x1, y1));
        list.add(new RelativeLineTo(x2, y2));
    }

    public static void addPoint(float x, float y, ArrayList list) {
        list.add(new RelativeLineTo(x, y));
    }

    public static void appendMoveLineClose(PathSegments path, float x, float y) {
        path.lineToX(x);
        path.curveToY(y);
        path.close();
    }

    /**
     * Closes whatever the path holds before moving to (x1, y1), then adds a vertical line that
     * uses x2 as its value.
     */
    public static void appendMoveCurveLine(PathSegments path, float x1, float y1, float x2) {
        path.close();
        path.moveTo(x1, y1);
        path.lineToY(x2);
    }

    public static void appendMoveQuadLine(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineToX(x1);
        path.quadTo(y1, x2);
        path.curveToY(y2);
    }

    public static void addItemAndPoint(ArrayList list, PathItem item, float x, float y) {
        list.add(item);
        list.add(new LineToSegment(x, y));
    }

    /**
     * Only the first count arguments reach the format. Arrays.copyOf pads with nulls when count
     * exceeds args.length and throws NegativeArraySizeException when count is negative. Example:
     * three args with count 2 format with the first two.
     */
    public static void formatIntoView(Object[] args, int count, Locale locale, String format, TextView view) {
        view.setText(String.format(locale, format, Arrays.copyOf(args, count)));
    }

    /**
     * The block runs before endNode, so whatever it emits lands inside the node being closed. The
     * result tells whether composition tracing is active afterwards.
     */
    public static boolean invokeAndCheckTrace(Function2 block, Composer composer, int changed) {
        block.invoke(composer, Integer.valueOf(changed));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static void appendLineCurveClose(PathSegments path, float x1, float y1, float x2) {
        path.lineToX(x1);
        path.curveToY(y1);
        path.lineToX(x2);
        path.close();
    }

    public static void appendCurveLineCurve(PathSegments path, float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1);
        path.curveToY(x2);
        path.lineToX(y2);
    }

    public static void appendQuadQuadClose(PathSegments path, float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1);
        path.quadTo(x2, y2);
        path.close();
    }

    public static void appendArcLineCurve(PathSegments path, float x1, float y1, float x2) {
        path.curveToX(x1);
        path.lineToY(y1);
        path.lineToX(x2);
    }

    public static void appendLineQuadClose(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineToY(x2);
        path.lineToX(y2);
        path.close();
    }

    public static void appendLineCurveLineSeq(PathSegments path, float x1, float y1, float x2) {
        path.lineToY(x1);
        path.lineToX(y1);
        path.lineToY(x2);
    }

    public static void appendQuadCurveClose(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.quadTo(x2, y2);
        path.close();
    }

    public static void appendLineCurveLineClose(PathSegments path, float x1, float y1, float x2) {
        path.lineToY(x1);
        path.lineToX(y1);
        path.lineToY(x2);
        path.close();
    }

    public static void appendMoveCurveLineCurve(PathSegments path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.curveToY(x2);
        path.lineToX(y2);
    }

    public static void appendLineQuadClose2(PathSegments path, float x1, float y1, float x2) {
        path.lineToX(x1);
        path.quadTo(y1, x2);
        path.close();
    }

    public static void appendLineCurveLineCurveSeq(PathSegments path, float x1, float y1, float x2, float y2) {
        path.lineToX(x1);
        path.curveToY(y1);
        path.lineToX(x2);
        path.curveToY(y2);
    }
}
