/*
 * Captures every argument of a MotionLayoutCore call so that the call can be replayed later as a
 * two-argument function taking a composer handle and a number. Each invocation passes the stored
 * values through unchanged. The change mask is sent with its lowest bit set, after
 * ComposeUtils.updateChangedFlags is applied to it. variant picks a branch, but both branches run
 * the same code, so every variant behaves alike.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.MotionLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MotionLayoutContent extends Lambda implements Function2 {
    public final int variant;
    /**
     * The fields mirror the constructor parameters in order. The animations argument is stored in
     * $decorFitsSystemWindows and is passed on in that position.
     */
    public final MotionCompositionSource $compositionSource;
    public final int $endState;
    public final float $progress;
    public final int $startState;
    public final String $tag;
    public final MotionLayoutModifier $decorFitsSystemWindows;
    public final MotionTransitionValue $transition;
    public final MotionInformationReceiver $informationReceiver;
    public final MotionTransitionDuration $transitionDuration;
    public final Function3 $content;
    public final int $$changed;

    public MotionLayoutContent(MotionCompositionSource compositionSource, float progress, String tag, int startState, int endState, MotionLayoutModifier animations, MotionTransitionValue transition, MotionInformationReceiver informationReceiver, MotionTransitionDuration transitionDuration, Function3 content, int $changed, int variant) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2);
        this.variant = variant;
        this.$compositionSource = compositionSource;
        this.$progress = progress;
        this.$tag = tag;
        this.$startState = startState;
        this.$endState = endState;
        this.$decorFitsSystemWindows = animations;
        this.$transition = transition;
        this.$informationReceiver = informationReceiver;
        this.$transitionDuration = transitionDuration;
        this.$content = content;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.$$changed;
        switch (this.variant) {
            case 0:
                ComposerHandle m = (ComposerHandle) obj;
                ((Number) obj2).intValue();
                // Bit 0 is forced on before the flags are updated; for example, a captured mask of
                // 6 becomes 7.
                int i2 = ComposeUtils.updateChangedFlags(i | 1);
                MotionLayoutKt.MotionLayoutCore_SehEMGo(this.$compositionSource, this.$progress, this.$tag, this.$startState, this.$endState, this.$decorFitsSystemWindows, this.$transition, this.$informationReceiver, this.$transitionDuration, this.$content, m, i2);
                return unit;
            // Any variant other than 0 lands here and repeats the call made in case 0.
            default:
                ComposerHandle m2 = (ComposerHandle) obj;
                ((Number) obj2).intValue();
                int i3 = ComposeUtils.updateChangedFlags(i | 1);
                MotionLayoutKt.MotionLayoutCore_SehEMGo(this.$compositionSource, this.$progress, this.$tag, this.$startState, this.$endState, this.$decorFitsSystemWindows, this.$transition, this.$informationReceiver, this.$transitionDuration, this.$content, m2, i3);
                return unit;
        }
    }
}
