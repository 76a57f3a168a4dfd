/*
 * Captures every argument of one VectorComposeKt.Path call so Compose can run that call again
 * later with only a Composer; invoke replays the stored values unchanged except for the
 * change-flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.vector.VectorComposeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PathComposableLambda extends Lambda implements Function2 {

    public final List pathData;

    public final int fillType;

    public final String name;

    public final BrushPainter fillBrush;

    public final float fillAlpha;

    public final BrushPainter strokeBrush;

    public final float strokeAlpha;

    public final float strokeWidth;

    public final int strokeCap;

    public final int strokeJoin;

    public final float strokeMiterLimit;

    public final float trimPathStart;

    public final float trimPathEnd;

    public final float trimPathOffset;

    /**
     * The three flag words are kept as passed; only the first two go through
     * ComposeUtils.updateChangedFlags on each invoke.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int changedFlags2;

    public PathComposableLambda(List list, int i, String str, BrushPainter brushPainter, float f, BrushPainter brushPainter2, float f2, float f3, int i2, int i3,
                                float f4, float f5, float f6, float f7, int i4, int i5, int i6) {
        super(2);
        this.pathData = list;
        this.fillType = i;
        this.name = str;
        this.fillBrush = brushPainter;
        this.fillAlpha = f;
        this.strokeBrush = brushPainter2;
        this.strokeAlpha = f2;
        this.strokeWidth = f3;
        this.strokeCap = i2;
        this.strokeJoin = i3;
        this.strokeMiterLimit = f4;
        this.trimPathStart = f5;
        this.trimPathEnd = f6;
        this.trimPathOffset = f7;
        this.changedFlags = i4;
        this.changedFlags1 = i5;
        this.changedFlags2 = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number and unboxed, so anything other than a number there
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is set on the first flag word before updating; the second word is updated
        // as is and the third is passed through untouched.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags1);
        // Arguments go out in the order they were stored, so the constructor's parameter order
        // must stay aligned with Path's.
        VectorComposeKt.Path_9cdaXJ4(this.pathData, this.fillType, this.name, this.fillBrush, this.fillAlpha, this.strokeBrush, this.strokeAlpha, this.strokeWidth, this.strokeCap, this.strokeJoin, this.strokeMiterLimit, this.trimPathStart, this.trimPathEnd, this.trimPathOffset, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
