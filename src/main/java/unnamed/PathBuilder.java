/*
 * Static helpers that mostly append fixed sequences of drawing commands to a PathCommands,
 * alongside small unrelated utilities for hashing, keys, string building, maps and Compose. The
 * create methods allocate a new PathCommands, issue a moveTo and a few lines, and return it for
 * the add methods to extend. Each add method only appends, so calls must come in the order the
 * shape needs. Several add methods end with close followed by moveTo, so the next appended command
 * starts from that new point.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.util.ListUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import org.bson.types.ObjectId;
import androidx.sqlite.db.SimpleSQLiteQuery;

public abstract class PathBuilder {
    /**
     * Mixes absolute and relative commands: the line goes to (x1, y1), then dx is an offset while
     * dy is an absolute vertical target.
     */
    public static void addCurveSegmentA(PathCommands path, float x1, float y1, float dx, float dy) {
        path.lineTo(x1, y1);
        path.horizontalLineToRelative(dx);
        path.verticalLineTo(dy);
        path.close();
    }

    public static void addCurveSegmentB(PathCommands path, float dx, float dy, float x, float y) {
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
        path.close();
        path.moveTo(x, y);
    }

    public static void addCurveSegmentC(PathCommands path, float x, float y, float y2, float dx) {
        path.close();
        path.moveTo(x, y);
        path.verticalLineTo(y2);
        path.horizontalLineToRelative(dx);
    }

    public static void addCurveSegmentD(PathCommands path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.close();
        path.moveTo(x2, y2);
    }
    /**
     * Computes (key.hashCode() + result) * prime with int wraparound on overflow; a key hash of
     * 10, result 3 and prime 31 give 403. A null key throws NullPointerException.
     */
    public static int hashCombine(ObjectId key, int result, int prime) {
        int new_result = key.hashCode() + result;
        new_result = prime * new_result;
        return new_result;
    }

    public static int aggregateChildKindSet(LayoutNode childNode) {
        // Read from the head of the child's node chain on each call; nothing is cached.
        final int kindSet = childNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui();
        return kindSet;
    }

    // Starts a new path at (initialX, initialY) and appends two segments.
    public static PathCommands createPathStartingAt(float initialX, float initialY, float radius, float padding, float arcPadding) {
        PathCommands path = new PathCommands(5, (byte) 0);
        path.moveTo(initialX, initialY);
        // radius is used only as the x target of a horizontal line, and padding with arcPadding as
        // the end point of a straight line.
        path.horizontalLineTo(radius);
        path.lineTo(padding, arcPadding);
        return path;
    }

    public static HttpException2 throwNoSuchElement(String id) {
        ListUtilsKt.throwNoSuchElementException(id);
        // A new HttpException2(8) is returned only if the call above returns without throwing.
        return new HttpException2(8);
    }
    public static LimitOffsetQuery toRoomRawQuery2(QueryBuilder qd, SimpleSQLiteQuery productQuery) {
        // Wraps productQuery through the static QueryBuilder.fromQuery before converting it.
        return QueryBuilder.fromQuery(productQuery).toRoomRawQuery();
    }

    public static String newDefaultKey() {
        // Each call creates a fresh ObjectId, whose hex form is 24 characters.
        return new ObjectId().toHexString();
    }

    public static String concatIntAndString(int value, String text) {
        // The text comes first, so (5, "id") gives "id5".
        return new StringBuilder(text)
                .append(value)
                .toString();
    }

    public static String appendIntAndString(int value, String text, StringBuilder sb) {
        // Writes into the caller's builder and returns its whole content: a builder holding "x"
        // with 5 and "y" gives "x5y".
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String appendListAndString(StringBuilder sb, List items, String text) {
        // The list is rendered by its toString, so [1, 2] with ";" appends "[1, 2];".
        sb.append(items);
        sb.append(text);
        return sb.toString();
    }

    public static ArrayList putNewArrayList(Map annotations, Object declaredField) {
        // Replaces any earlier value for declaredField; the returned list is the one the map
        // holds, so later additions show through the map.
        ArrayList values = new ArrayList<>();
        annotations.put(declaredField, values);
        return values;
    }

    public static HashMap singletonEncoderMap(Class key, com.google.firebase.encoders.proto.a_2 encoder) {
        // Returns a mutable one-entry HashMap that the caller may extend.
        HashMap map = new HashMap<>();
        map.put(key, encoder);
        return map;
    }

    public static void addPointAndItem(float planetY, float planetX, ArrayList actsWithResults, IntTagHolder selection) {
        // Appends two elements in order: a LineToSegment built from (planetY, planetX), then
        // selection.
        actsWithResults.add(new LineToSegment(planetY, planetX));
        actsWithResults.add(selection);
    }

    public static void addLineSegment(PathCommands pathBuilder, float x, float y) {
        pathBuilder.horizontalLineToRelative(x);
        pathBuilder.verticalLineToRelative(y);
        pathBuilder.close();
    }

    public static void addQuadSegment(PathCommands pathBuilder, float x1, float y1, float x2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.verticalLineToRelative(x2);
        pathBuilder.close();
    }

    public static void addCubicSegmentO(PathCommands pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineToRelative(x1, y1);
        pathBuilder.horizontalLineToRelative(x2);
        pathBuilder.verticalLineToRelative(y2);
        pathBuilder.close();
    }

    public static boolean invokeAndCheckTrace(Function2 block, Composer composer, int $dirty) {
        // The trace flag is read only after the block has run.
        block.invoke(composer, $dirty);
        return ComposerKt.isTraceInProgress();
    }

    public static PathCommands createPathStartingAtQ(float initialX, float initialY, float width, float height, float depth) {
        PathCommands path = new PathCommands(5, (byte) 0);
        path.moveTo(initialX, initialY);
        // Starts at (initialX, initialY), moves vertically by width, across to x = height, then
        // vertically by depth.
        path.verticalLineToRelative(width);
        path.horizontalLineTo(height);
        path.verticalLineToRelative(depth);
        return path;
    }

    public static void addPathSegmentR(PathCommands pathBuilder, float c1x, float c1y, float c2x) {
        pathBuilder.verticalLineToRelative(c1x);
        pathBuilder.close();
        pathBuilder.moveTo(c1y, c2x);
    }

    public static void addPathSegmentS(PathCommands pathBuilder, float p1x, float p1y, float p2x, float p2y) {
        pathBuilder.horizontalLineToRelative(p1x);
        pathBuilder.lineTo(p1y, p2x);
        pathBuilder.horizontalLineTo(p2y);
        pathBuilder.close();
    }

    public static PathCommands createPathStartingAtT(float initialX, float initialY, float width, float height, float depth) {
        PathCommands path = new PathCommands(5, (byte) 0);
        path.moveTo(initialX, initialY);
        // Here width and depth are relative horizontal offsets on either side of an absolute
        // vertical target, height.
        path.horizontalLineToRelative(width);
        path.verticalLineTo(height);
        path.horizontalLineToRelative(depth);
        return path;
    }

    public static void addPathSegmentU(PathCommands pathBuilder, float p1x, float p2x, float p2y) {
        pathBuilder.verticalLineToRelative(p1x);
        pathBuilder.horizontalLineTo(p2x);
        pathBuilder.verticalLineToRelative(p2y);
    }

    public static void addPathSegmentV(PathCommands pathBuilder, float p1x, float p1y, float p2x, float p2y) {
        pathBuilder.horizontalLineToRelative(p1x);
        pathBuilder.lineTo(p1y, p2x);
        pathBuilder.horizontalLineTo(p2y);
    }

    public static void addPathSegmentW(PathCommands pathBuilder, float p1x, float p1y, float p2x) {
        pathBuilder.horizontalLineTo(p1x);
        pathBuilder.verticalLineTo(p1y);
        pathBuilder.horizontalLineTo(p2x);
    }

    public static void addPathSegmentX(PathCommands pathBuilder, float p1x, float p1y, float p2x, float p2y) {
        pathBuilder.lineToRelative(p1x, p1y);
        pathBuilder.horizontalLineTo(p2x);
        pathBuilder.verticalLineToRelative(p2y);
    }

    public static void addPathSegmentY(PathCommands pathBuilder, float p1x, float p1y, float p2x, float p2y) {
        pathBuilder.horizontalLineTo(p1x);
        // The moveTo in the middle splits this sequence, so the last horizontal line starts from
        // (p1y, p2x).
        pathBuilder.moveTo(p1y, p2x);
        pathBuilder.horizontalLineTo(p2y);
    }

    public static void addPathSegmentZ(PathCommands pathBuilder, float p1x, float p1y, float p2x, float p2y) {
        pathBuilder.lineTo(p1x, p1y);
        pathBuilder.verticalLineToRelative(p2x);
        pathBuilder.horizontalLineToRelative(p2y);
    }
}
