/*
 * Provides seventeen shared two-argument setters. Each applies one property value to a
 * GroupComponent or PathComponent, except one that copies a View's matrix into a Matrix. Every
 * constant is this class with a different kind, and invoke switches on kind to cast both arguments
 * and call the matching setter, always returning Unit. GROUP_TRANSLATION_Y is created in its field
 * initializer with kind 0; the static block creates the other sixteen with kinds 1 through 16 in
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.graphics.Matrix;
import android.view.View;

import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.PathComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VectorPropertySetter extends Lambda implements Function2 {
    public static final VectorPropertySetter GROUP_CLIP_PATH_DATA;
    public static final VectorPropertySetter GROUP_TRANSLATION_Y = new VectorPropertySetter(2, 0);
    public static final VectorPropertySetter PATH_DATA;
    public static final VectorPropertySetter PATH_FILL;
    public static final VectorPropertySetter PATH_FILL_ALPHA;
    public static final VectorPropertySetter PATH_FILL_TYPE;
    public static final VectorPropertySetter PATH_NAME;
    public static final VectorPropertySetter PATH_STROKE;
    public static final VectorPropertySetter PATH_STROKE_ALPHA;
    public static final VectorPropertySetter PATH_STROKE_LINE_CAP;
    public static final VectorPropertySetter PATH_STROKE_LINE_JOIN;
    public static final VectorPropertySetter PATH_STROKE_LINE_MITER;
    public static final VectorPropertySetter PATH_STROKE_WIDTH;
    public static final VectorPropertySetter PATH_TRIM_END;
    public static final VectorPropertySetter PATH_TRIM_OFFSET;
    public static final VectorPropertySetter PATH_TRIM_START;
    public static final VectorPropertySetter VIEW_MATRIX;
    /**
     * Selects the branch in invoke. Every kind from 0 to 15 has its own case, and 16 falls to
     * default.
     */
    public final int kind;

    static {
        // Kinds assigned here must match the case numbers in invoke. For example, PATH_FILL_TYPE
        // gets 9 and therefore casts its value to PathFillType; shifting either side would
        // silently swap properties.
        int i = 1;
        GROUP_CLIP_PATH_DATA = new VectorPropertySetter(2, i);
        int i2 = 2;
        PATH_STROKE_LINE_CAP = new VectorPropertySetter(2, i2);
        int i3 = 3;
        PATH_STROKE_LINE_MITER = new VectorPropertySetter(2, i3);
        int i4 = 4;
        PATH_TRIM_START = new VectorPropertySetter(2, i4);
        int i5 = 5;
        PATH_TRIM_END = new VectorPropertySetter(2, i5);
        int i6 = 6;
        PATH_TRIM_OFFSET = new VectorPropertySetter(2, i6);
        int i7 = 7;
        PATH_NAME = new VectorPropertySetter(2, i7);
        int i8 = 8;
        PATH_DATA = new VectorPropertySetter(2, i8);
        int i9 = 9;
        PATH_FILL_TYPE = new VectorPropertySetter(2, i9);
        int i10 = 10;
        PATH_FILL = new VectorPropertySetter(2, i10);
        int i11 = 11;
        PATH_FILL_ALPHA = new VectorPropertySetter(2, i11);
        int i12 = 12;
        PATH_STROKE = new VectorPropertySetter(2, i12);
        int i13 = 13;
        PATH_STROKE_ALPHA = new VectorPropertySetter(2, i13);
        int i14 = 14;
        PATH_STROKE_WIDTH = new VectorPropertySetter(2, i14);
        int i15 = 15;
        PATH_STROKE_LINE_JOIN = new VectorPropertySetter(2, i15);
        int i16 = 16;
        VIEW_MATRIX = new VectorPropertySetter(2, i16);
    }

    /**
     * i is passed to Lambda as the function arity (2 for every constant here), and i2 is stored as
     * kind.
     */
    public VectorPropertySetter(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Numeric properties accept any Number and convert it with floatValue. For example,
            // GROUP_TRANSLATION_Y.invoke(group, 12) calls setTranslationY(12.0f).
            case 0:
                GroupComponent groupComponent = (GroupComponent) obj;
                groupComponent.setTranslationY(((Number) obj2).floatValue());
                return unit;
            case 1:
                GroupComponent groupComponent2 = (GroupComponent) obj;
                groupComponent2.setClipPathData((List) obj2);
                return unit;
            // StrokeLineCap, PathFillType and StrokeJoin arrive as wrapper objects. Each is
            // unwrapped to its stored field (value or joinType) before the setter call.
            case 2:
                PathComponent pathComponent = (PathComponent) obj;
                pathComponent.setStrokeLineCap_BeK7IIE(((StrokeLineCap) obj2).value);
                return unit;
            case 3:
                PathComponent pathComponent2 = (PathComponent) obj;
                pathComponent2.setStrokeLineMiter(((Number) obj2).floatValue());
                return unit;
            case 4:
                PathComponent pathComponent3 = (PathComponent) obj;
                pathComponent3.setTrimPathStart(((Number) obj2).floatValue());
                return unit;
            case 5:
                PathComponent pathComponent4 = (PathComponent) obj;
                pathComponent4.setTrimPathEnd(((Number) obj2).floatValue());
                return unit;
            case 6:
                PathComponent pathComponent5 = (PathComponent) obj;
                pathComponent5.setTrimPathOffset(((Number) obj2).floatValue());
                return unit;
            case 7:
                PathComponent pathComponent6 = (PathComponent) obj;
                pathComponent6.setName((String) obj2);
                return unit;
            // The List cast does not inspect elements; the same holds for clip-path data in case
            // 1.
            case 8:
                PathComponent pathComponent7 = (PathComponent) obj;
                pathComponent7.setPathData((List) obj2);
                return unit;
            case 9:
                PathComponent pathComponent8 = (PathComponent) obj;
                pathComponent8.setPathFillType_oQ8Xj4U(((PathFillType) obj2).value);
                return unit;
            case 10:
                PathComponent pathComponent9 = (PathComponent) obj;
                pathComponent9.setFill((BrushPainter) obj2);
                return unit;
            case 11:
                PathComponent pathComponent10 = (PathComponent) obj;
                pathComponent10.setFillAlpha(((Number) obj2).floatValue());
                return unit;
            case 12:
                PathComponent pathComponent11 = (PathComponent) obj;
                pathComponent11.setStroke((BrushPainter) obj2);
                return unit;
            case 13:
                PathComponent pathComponent12 = (PathComponent) obj;
                pathComponent12.setStrokeAlpha(((Number) obj2).floatValue());
                return unit;
            case 14:
                PathComponent pathComponent13 = (PathComponent) obj;
                pathComponent13.setStrokeLineWidth(((Number) obj2).floatValue());
                return unit;
            case 15:
                PathComponent pathComponent14 = (PathComponent) obj;
                pathComponent14.setStrokeLineJoin_Ww9F2mQ(((StrokeJoin) obj2).joinType);
                return unit;
            // The default case serves VIEW_MATRIX (kind 16) and any other kind. Instead of setting
            // a property, it copies the view's current matrix into the given Matrix, so the second
            // argument is written, not read.
            default:
                View view = (View) obj;
                Matrix matrix = (Matrix) obj2;
                // Matrix.set copies the values, so later changes to the view's matrix do not alter
                // the passed Matrix.
                matrix.set(view.getMatrix());
                return unit;
        }
    }
}
