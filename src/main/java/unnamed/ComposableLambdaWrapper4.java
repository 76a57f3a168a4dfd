/*
 * Captured-argument lambda that calls MotionLayoutCore_TEds9UA again with the values stored at
 * construction whenever it is invoked with a Composer and an int. invoke forwards the fields in
 * the exact slot order the call expects and recomputes only the two changed-flag words. defaults
 * is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.MotionLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper4 extends Lambda implements Function2 {
    public final int mode;
    public final LayoutState layoutState;
    public final String tag;
    public final AnimationSpec animationSpec;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int width;
    public final int height;
    public final ValueWithSetter state;
    public final CompositionSource compositionSource;
    public final ContentPadding contentPadding;
    public final Function3 screen;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter names do not match the fields they fill, so the assignments below are the real
     * mapping. mode is taken last even though it is stored first, and every argument must keep its
     * position because invoke forwards fields strictly by slot.
     */
    public ComposableLambdaWrapper4(LayoutState background, String message, AnimationSpec horizontalLabels, Modifier selectedBackground, Function0 label, int scales, int paddingBottom, ValueWithSetter marker, CompositionSource wrapper, ContentPadding font, Function3 value, int changed, int changed1, int defaults, int mode) {
        // Arity 2 matches invoke's two arguments, the Composer and the int.
        super(2);
        this.mode = mode;
        this.layoutState = background;
        this.tag = message;
        this.animationSpec = horizontalLabels;
        this.modifier = selectedBackground;
        this.onAction = label;
        this.width = scales;
        this.height = paddingBottom;
        this.state = marker;
        this.compositionSource = wrapper;
        this.contentPadding = font;
        this.screen = value;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and then discarded. The flags come from the captured
        // fields instead, but a null here would still fail on unboxing.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of changed before conversion, while changed1 is converted
        // as stored. For example, changed 0b0100 reaches updateChangedFlags as 0b0101.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed1);
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Each mode value leads to the same call with the same arguments, and the result is Unit
        // either way.
        switch (mode) {
            case 0:
                MotionLayoutKt.MotionLayoutCore_TEds9UA(this.layoutState, this.tag, this.animationSpec, this.modifier, this.onAction, this.width, this.height, this.state, this.compositionSource, this.contentPadding, this.screen, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return unit;
            default:
                MotionLayoutKt.MotionLayoutCore_TEds9UA(this.layoutState, this.tag, this.animationSpec, this.modifier, this.onAction, this.width, this.height, this.state, this.compositionSource, this.contentPadding, this.screen, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return unit;
        }
    }
}
