/*
 * Stores the arguments for a later call to ProgressIndicatorKt.n or ProgressIndicatorKt.t, which
 * runs when invoke receives the Composer and changed flags. The constructor used sets mode: the
 * first sets 0 and leads to n, the second sets 1 and leads to t.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final Modifier state;
    public final long layoutFunction;
    public final float content;
    public final float onValueChange;
    public final long onLabelChange;
    public final int enabled;
    public final int active;
    public final int extraFlags;
    /**
     * Only 0 or 1 is ever set, by the constructors; invoke's default branch is the mode-1 path.
     */
    public final int mode;

    public ProgressIndicatorLambda(float content, Modifier state, long layoutFunction, float onValueChange, long onLabelChange, int enabled, int active, int extraFlags) {
        this.mode = 0;
        this.content = content;
        this.state = state;
        this.layoutFunction = layoutFunction;
        this.onValueChange = onValueChange;
        this.onLabelChange = onLabelChange;
        this.enabled = enabled;
        this.active = active;
        this.extraFlags = extraFlags;
    }
    /**
     * Takes the same eight values as the other constructor in another parameter order; each value
     * still lands in the same field, so only mode differs.
     */
    public ProgressIndicatorLambda(Modifier state, long layoutFunction, float content, long onLabelChange, int enabled, float onValueChange, int active, int extraFlags) {
        this.mode = 1;
        this.state = state;
        this.layoutFunction = layoutFunction;
        this.content = content;
        this.onLabelChange = onLabelChange;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.active = active;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags;
        // Both branches pass the fields in one order, content first, so the constructor choice
        // changes only the function called, not the arguments.
        switch (this.mode) {
            case 0: {
                Composer composerArg = (Composer)composer;
                // changed must be a non-null Integer; it is unboxed and passed last, after the
                // composer.
                changedFlags = (int)(((Integer)changed));
                return ProgressIndicatorKt.n(this.content, this.state, this.layoutFunction, this.onValueChange, this.onLabelChange, this.enabled, this.active, this.extraFlags, composerArg, changedFlags);
            }
            default: {
                Composer composerArg = (Composer)composer;
                changedFlags = (int)(((Integer)changed));
                return ProgressIndicatorKt.t(this.content, this.state, this.layoutFunction, this.onValueChange, this.onLabelChange, this.enabled, this.active, this.extraFlags, composerArg, changedFlags);
            }
        }
    }
}
